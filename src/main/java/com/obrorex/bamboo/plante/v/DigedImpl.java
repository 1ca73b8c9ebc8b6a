/*
 * Sends the "Package/Digout" request for one planting order on behalf of a plantingFragment. The
 * order id and trade password come from the fragment, and the result goes back to it. A progress
 * dialog tied to the fragment's activity covers the request. A failure shows its message as a
 * toast and then tells the fragment.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.plantingFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class DigedImpl implements ICommonView<BaseEntity> {
    /**
     * The fragment supplies the context, the request values and the handling of both outcomes.
     */
    private plantingFragment fragment;

    public DigedImpl(plantingFragment fragment) {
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
        // Both values are read from the fragment when the map is built, so they must be set before
        // the request starts.
        map.put("orderId", fragment.getPlantingid());
        map.put("tradePassword", fragment.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity response) {
        fragment.Onsuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        // The toast is shown before Onfail runs; errorcode and code are not passed on.
        fragment.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/Digout";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
