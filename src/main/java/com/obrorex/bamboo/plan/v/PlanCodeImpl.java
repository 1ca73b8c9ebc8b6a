/*
 * View side of the plan-code list request. It names the AssistCodeList endpoint and the
 * PlanCodeListEntity type, builds page parameters from MyplanCodeActivity, and hands each parsed
 * page to activity.setData. An error only raises a toast; the activity is not called, so whatever
 * it already shows stays as it was.
 */
package com.obrorex.bamboo.plan.v;

import android.content.Context;

import com.obrorex.bamboo.plan.MyplanCodeActivity;
import com.obrorex.bamboo.plan.m.PlanCodeListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the user's plan codes for MyplanCodeActivity.
 */
public class PlanCodeImpl implements ICommonView<PlanCodeListEntity> {

    private MyplanCodeActivity activity;

    public PlanCodeImpl(MyplanCodeActivity activity) {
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
        // A new map for each request. pageSize is always the string "10", and pageNo is whatever
        // activity.getPage() returns at that moment, so the activity must move its page before
        // asking for the next one.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", "10");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(PlanCodeListEntity response) {
        activity.setData(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/PovertyAssist/AssistCodeList";
    }

    @Override
    public Class<PlanCodeListEntity> getEClass() {
        return PlanCodeListEntity.class;
    }
}
