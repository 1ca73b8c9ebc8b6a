/*
 * Adapts CheckProgressActivity to the common view contract. It shows and hides a progress dialog
 * through LoadingMaker and builds the request parameters from the activity's order number. It
 * picks the endpoint from the activity's order type and hands results back to the activity. Errors
 * go only to T.showShort with the server's message.
 */
package com.obrorex.bamboo.wallet.p;

import android.content.Context;

import com.obrorex.bamboo.wallet.CheckProgressActivity;
import com.obrorex.bamboo.wallet.m.ProgressEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ProgressIpml implements ICommonView<ProgressEntity> {
    /**
     * The activity also serves as the Context for the loading dialog and for error display.
     */
    private CheckProgressActivity activity;

    public ProgressIpml(CheckProgressActivity activity) {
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
        // The activity's order number is sent under the key recordId, the only parameter in the
        // request.
        map.put("recordId", activity.getOrderNo());

        return map;
    }

    @Override
    public void onCompleted(ProgressEntity entity) {
        // The decoded entity is passed to the activity's setRefresh unchanged.
        activity.setRefresh(entity);


    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);

    }

    @Override
    public String getUrlAction() {
        // Only the exact string "large" selects the big-order appeal endpoint; any other type, for
        // example "normal", uses OrderAppealDetail. getOrdertype must not return null, because
        // equals is called on it.
        return activity.getOrdertype().equals("large") ?
                "host/api/OTC/BigOrderAppealDetail" :
                "host/api/OTC/OrderAppealDetail";
    }

    @Override
    public Class<ProgressEntity> getEClass() {
        return ProgressEntity.class;
    }
}
