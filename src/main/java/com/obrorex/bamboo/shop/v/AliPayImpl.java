/*
 * Acts as the view half of the payment-info request for OrderPaycenterActivity. It supplies the
 * endpoint, the order id and the entity class to AliPayBeforePresnter. On success it closes the
 * progress dialog and passes the returned data to ALipayUtil to start the payment. On failure it
 * only shows a short toast.
 */
package com.obrorex.bamboo.shop.v;

import android.content.Context;

import com.obrorex.bamboo.shop.OrderPaycenterActivity;
import com.obrorex.bamboo.shop.m.AliPayEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxpay.ALipayUtil;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class AliPayImpl implements ICommonView<AliPayEntity> {

    private OrderPaycenterActivity activity;
    public AliPayImpl(OrderPaycenterActivity OrderPaycenterActivity) {
        this.activity = OrderPaycenterActivity;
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

        // Only the order id from the activity is sent, so the activity must already hold it when
        // the presenter runs.
        map.put("orderId", activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(AliPayEntity entity) {
        dismiss();
        // The payment starts from entity.getData(), and only after the dialog has been dismissed.
        new ALipayUtil(activity).aLiPay(entity.getData());
    }

    @Override
    public void onError(int errorcode, String Code, String msg) {
        // Only msg is shown; errorcode and Code are ignored here.
        T.showShort(getContext(), msg);

    }


    @Override
    public String getUrlAction() {
        // The endpoint is given as a relative action string.
        return "host/api/Mall/MallAlipay";
    }

    @Override
    public Class<AliPayEntity> getEClass() {
        return AliPayEntity.class;
    }
}
