/*
 * Loads the detail of one OTC order for OtcOrderDetailActivity, keyed by the activity's order id,
 * and hands the parsed OrderDetailEntity to setOtCDetail.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.OtcOrderDetailActivity;
import com.obrorex.bamboo.wallet.m.OrderDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcOrderDetailImpl implements ICommonView<OrderDetailEntity> {

    private OtcOrderDetailActivity activity;

    public OtcOrderDetailImpl(OtcOrderDetailActivity activity) {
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
        // The order id is read from the activity on each call, so the activity must know it before
        // the request is sent.
        map.put("RecordId",activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(OrderDetailEntity entity) {
        activity.setOtCDetail(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only a toast is shown here, and the activity gets no failure callback, unlike with
        // OtcOprateImpl on the same activity.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/UserOrderDetail";
    }

    @Override
    public Class<OrderDetailEntity> getEClass() {
        return OrderDetailEntity.class;
    }
}
