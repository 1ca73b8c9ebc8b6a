/*
 * Serves the operations on one OTC order from OtcOrderDetailActivity, and every request is keyed
 * by the activity's order id. It exposes three routes: confirm payment as the default, plus cancel
 * and getReceptUrlAction. The class has a single pair of result callbacks, Onsuccess with a bare
 * BaseEntity and Onfail after a toast, so it does not tell the activity which route finished.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.OtcOrderDetailActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class OtcOprateImpl implements OtcOprateView {

    private OtcOrderDetailActivity activity;

    public OtcOprateImpl(OtcOrderDetailActivity activity) {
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
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // The one RecordId parameter is all this view offers for any of its three routes.
        map.put("RecordId",activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.Onsuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/ComfirmPayOrder";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getCancelUrlAction() {
        return "host/api/OTC/CancelOrder";
    }

    @Override
    public String getReceptUrlAction() {
        return "host/api/OTC/CompleteOrder";
    }
}
