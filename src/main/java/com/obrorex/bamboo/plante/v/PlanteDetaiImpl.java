/*
 * Loads the details of one planting order from "Package/PackageDetail" for a plantingFragment. It
 * sends the fragment's order id and passes the parsed PlanteDetailEntity to SetDetail. A progress
 * dialog covers the request, and an error only shows a toast.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.plante.m.PlanteDetailEntity;
import com.obrorex.bamboo.plante.plantingFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PlanteDetaiImpl implements ICommonView<PlanteDetailEntity> {

    /**
     * The fragment supplies the order id and, through its activity, the context, and it receives
     * the result.
     */
    private plantingFragment fragment;

    public PlanteDetaiImpl(plantingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext());
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the order id is sent; unlike the Digout request, no trade password goes with it.
        map.put("orderId", fragment.getPlantingid());
        return map;
    }

    @Override
    public void onCompleted(PlanteDetailEntity response) {
        fragment.SetDetail(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The fragment gets no callback on failure; the toast is the only report.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/PackageDetail";
    }

    @Override
    public Class<PlanteDetailEntity> getEClass() {
        return PlanteDetailEntity.class;
    }
}
