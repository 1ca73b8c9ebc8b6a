/*
 * View side of the transfer request. It names the Transfer endpoint, builds the body from
 * TranferCodeActivity's fields, and sends the result back to that activity. Unlike the other plan
 * views it shows no toast on error: the code and message go to activity.payfail.
 */
package com.obrorex.bamboo.plan.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plan.TranferCodeActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Transfers the plan code held by TranferCodeActivity to the user name typed there.
 */
public class TranferCodeImpl implements ICommonView<BaseEntity> {

    private TranferCodeActivity activity;

    public TranferCodeImpl(TranferCodeActivity activity) {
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
        // "Code" comes from getCoinname and "UserName" from getUsername, and both are read when
        // the request is built.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Code", activity.getCoinname());
        map.put("UserName", activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity response) {
        activity.Onsuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.payfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/PovertyAssist/Transfer";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
