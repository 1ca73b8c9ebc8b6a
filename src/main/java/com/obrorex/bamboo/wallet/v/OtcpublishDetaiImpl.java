/*
 * Serves the published-entrust detail screen with two requests against one activity. EntrustDetail
 * loads the entrust by record id, and UpdateEntrustStatus changes its status. Both results are
 * parsed as PublishDetailEntity and come back through separate callbacks:
 * returnPublishDetaiSuccess for the load and returnOprateSuccess for the status change.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.PublishDetailActivity;
import com.obrorex.bamboo.wallet.m.PublishDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class OtcpublishDetaiImpl implements OtcActionView {
    private PublishDetailActivity activity;

    public OtcpublishDetaiImpl(PublishDetailActivity activity) {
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
        // The detail load keys the id as recordId, whereas the status update below sends the same
        // id as entrustId.
        map.put("recordId", activity.getRecordId());
        return map;
    }

    @Override
    public void onCompleted(PublishDetailEntity publishDetailEntity) {
        activity.returnPublishDetaiSuccess(publishDetailEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(activity,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/EntrustDetail";
    }

    @Override
    public Class<PublishDetailEntity> getEClass() {
        return PublishDetailEntity.class;
    }

    @Override
    public Map<String, Object> getActionParameters() {
        Map<String, Object> map = new HashMap<>();
        // The new status comes from the activity's getEntrustStatus at call time and is paired
        // with the same record id used to load the detail.
        map.put("entrustId", activity.getRecordId());
        map.put("entrustStatus", activity.getEntrustStatus());
        return map;
    }

    @Override
    public void onActionCompleted(PublishDetailEntity actionEntity) {
        activity.returnOprateSuccess(actionEntity);
    }

    @Override
    public void onActionError(int errorcode, String code, String msg) {
        // Unlike onError, a failed status update both toasts the message and passes it to the
        // activity through OprateFail.
        T.showShort(activity, msg);
        activity.OprateFail(msg);
    }

    @Override
    public String getActionUrlAction() {
        return "host/api/OTC/UpdateEntrustStatus";
    }
}
