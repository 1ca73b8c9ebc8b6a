/*
 * Drives the check that runs before WeChat payment for the order on OrderPaycenterActivity. The
 * request carries the order id under MallOrderId, and the reply is parsed as a BaseEntity and
 * passed to the activity's OnResultsuccess. loading and dismiss show and hide a progress dialog
 * over the activity.
 */
package com.obrorex.bamboo.wxapi.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.shop.OrderPaycenterActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class WxpayBeforeImpl implements ICommonView<BaseEntity> {
    private OrderPaycenterActivity activity;

    public WxpayBeforeImpl(OrderPaycenterActivity activity) {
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
        // A fresh map is built on each call, so the order id is read from the activity at request
        // time.
        Map<String, Object> map = new HashMap<>();
        map.put("MallOrderId", activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity wxpayentity) {
        activity.OnResultsuccess(wxpayentity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        // A different action from the pay request in WxpayImpl, which uses the host/api prefix and
        // the orderId key instead.
        return "api/Mall/IsCanCashPay";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
