/*
 * View side of the transfer-record list request. It names the TransferList endpoint and the
 * PlanRecordEntity type, takes page parameters from PlanRecordActivity, and passes each parsed
 * page to activity.setData. Errors are only toasted, and the activity is left untouched when a
 * request fails.
 */
package com.obrorex.bamboo.plan.v;

import android.content.Context;

import com.obrorex.bamboo.plan.PlanRecordActivity;
import com.obrorex.bamboo.plan.m.PlanRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of plan code transfer records for PlanRecordActivity.
 */
public class PlanRecordImpl implements ICommonView<PlanRecordEntity> {

    private PlanRecordActivity activity;

    public PlanRecordImpl(PlanRecordActivity activity) {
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
        // Built fresh for each request with a fixed pageSize of "10". pageNo is read from
        // activity.getPage() when the request is built, so the paging state lives in the activity.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", "10");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(PlanRecordEntity response) {
        activity.setData(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/PovertyAssist/TransferList";
    }

    @Override
    public Class<PlanRecordEntity> getEClass() {
        return PlanRecordEntity.class;
    }
}
