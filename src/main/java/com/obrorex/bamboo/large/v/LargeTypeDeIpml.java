/*
 * Adapts LargeTypeDetailActivity to the ICommonView contract: it supplies the endpoint, request
 * parameters and result class, shows and hides a progress dialog around the request, and passes
 * the parsed result or error message back to the activity.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeTypeDetailActivity;
import com.obrorex.bamboo.large.m.LargeTypeDetail;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's plantings of the chosen package for LargeTypeDetailActivity.
 */
public class LargeTypeDeIpml implements ICommonView<LargeTypeDetail> {

    private LargeTypeDetailActivity activity;

    public LargeTypeDeIpml(LargeTypeDetailActivity activity) {
        this.activity = activity;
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
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // Both values are read from the activity each time the parameters are asked for, so they
        // reflect its current state.
        map.put("packageId", activity.getPackageid());
        map.put("exName", activity.getExname());
        return map;
    }

    @Override
    public void onCompleted(LargeTypeDetail data) {
        // The activity displays the loaded plantings.
        activity.setlargeType(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors only show the server message as a short toast; the activity is not told.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/GetPlantList";
    }

    @Override
    public Class<LargeTypeDetail> getEClass() {
        return LargeTypeDetail.class;
    }
}
