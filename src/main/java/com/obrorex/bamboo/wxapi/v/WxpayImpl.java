/*
 * Supplies the pay request for the order on OrderPaycenterActivity to WxPresnter. It posts the
 * order id under orderId to the WeChat pay action and hands the parsed WxPayentity to the
 * activity's Onsuccess. The key differs from the MallOrderId key used by the pre-pay check.
 */
package com.obrorex.bamboo.wxapi.v;

import android.content.Context;

import com.obrorex.bamboo.shop.OrderPaycenterActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxapi.m.WxPayentity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class WxpayImpl implements ICommonView<WxPayentity> {
    private OrderPaycenterActivity activity;

    public WxpayImpl(OrderPaycenterActivity activity) {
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
        // Built anew for each request from the activity's current order id.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(WxPayentity wxpayentity) {
        activity.Onsuccess(wxpayentity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Mall/WxPay";
    }

    @Override
    public Class<WxPayentity> getEClass() {
        return WxPayentity.class;
    }
}
