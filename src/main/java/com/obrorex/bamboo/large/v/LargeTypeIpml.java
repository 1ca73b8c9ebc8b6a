/*
 * Supplies the request for the large-order config and hands back its result: the URL action, a
 * single "type" parameter read from the activity, and LargeConfign as the response class. The
 * parsed result goes to activity.setlargeType, and an error message is shown as a short toast.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeTypeActivity;
import com.obrorex.bamboo.large.m.LargeConfign;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the large-market (B2B) package config for buying or selling into LargeTypeActivity.
 */
public class LargeTypeIpml implements ICommonView<LargeConfign> {

    private LargeTypeActivity activity;

    public LargeTypeIpml(LargeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        // Shows the shared progress dialog, and dismiss hides it again.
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
        // The type is read when the request is built, so the activity must have its type set
        // before the request starts.
        map.put("type", activity.getType());
        return map;
    }

    @Override
    public void onCompleted(LargeConfign data) {
        activity.setlargeType(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/GetOTCBigConfig";
    }

    @Override
    public Class<LargeConfign> getEClass() {
        return LargeConfign.class;
    }
}
