/*
 * Requests one page of the planting record list from "Package/PackageList" for a plantingFragment.
 * It uses the fragment's status filter and page number and passes the parsed PlantrecordEntity to
 * setfresh. A progress dialog covers each page request, and errors are shown only as a toast.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.plante.m.PlantrecordEntity;
import com.obrorex.bamboo.plante.plantingFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PlantingImpl implements ICommonView<PlantrecordEntity> {

    private plantingFragment fragment;

    public PlantingImpl(plantingFragment fragment) {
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
        // packageStatus and pageNo are read from the fragment on each call, so changing its filter
        // or page before the next request changes what is fetched; pageSize stays fixed at the
        // string "10".
        map.put("packageStatus", fragment.getDirect());
        map.put("pageSize", "10");
        map.put("pageNo", fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(PlantrecordEntity response) {
        // Each page result goes to setfresh; combining pages is left to the fragment.
        fragment.setfresh(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The fragment is not told about failures; only the toast reports them.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/PackageList";
    }

    @Override
    public Class<PlantrecordEntity> getEClass() {
        return PlantrecordEntity.class;
    }
}
