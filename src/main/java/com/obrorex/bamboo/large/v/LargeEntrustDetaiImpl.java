/*
 * Connects an entrust-detail activity to two requests. The detail fetch uses getParameters and
 * getUrlAction, and the status update uses the Action-prefixed methods from OtcLargeActionView.
 * Both requests read their ids from the same activity, which also receives each result and serves
 * as the Context for the progress dialog and toasts. Both success callbacks take
 * LargeEntrustDetailEntity.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeEntrustDetailActivity;
import com.obrorex.bamboo.large.m.LargeEntrustDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class LargeEntrustDetaiImpl implements OtcLargeActionView{
    private LargeEntrustDetailActivity activity;
    public LargeEntrustDetaiImpl(LargeEntrustDetailActivity activity) {
        this.activity=activity;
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
        return this.activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // The detail request sends the activity's record id as "recordId"; the status update below
        // sends the same id under "entrustId".
        map.put("recordId", activity.getRecordId());
        return map;
    }

    @Override
    public void onCompleted(LargeEntrustDetailEntity data) {
        activity.returnPublishDetaiSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/EntrustBigDetail";
    }

    @Override
    public Class<LargeEntrustDetailEntity> getEClass() {
        return LargeEntrustDetailEntity.class;
    }

    @Override
    public Map<String, Object> getActionParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("entrustId", activity.getRecordId());
        // The status is read from the activity each time this map is built, so the update carries
        // whatever status the activity holds at that moment.
        map.put("entrustStatus", activity.getEntrustStatus());
        return map;
    }

    @Override
    public void onActionCompleted(LargeEntrustDetailEntity data) {
        activity.returnOprateSuccess(data);
    }

    @Override
    public void onActionError(int errorcode, String code, String msg) {
        // A failed detail fetch only shows a toast, but a failed update also hands the message to
        // the activity's OprateFail.
        T.showShort(getContext(), msg);
        activity.OprateFail(msg);
    }

    @Override
    public String getActionUrlAction() {
        return "host/api/OTC/UpdateEntrustBigStatus";
    }
}
