/*
 * Supplies the order-detail request for OrderDetailActivity: one MallOrderId parameter read from
 * the activity, the detail endpoint, and OrderDetailEntity as the result type. A successful result
 * is handed whole to the activity's setAdress, while a failure only shows the server message as a
 * short toast and leaves the activity's screen as it was.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.OrderDetailActivity;
import com.obrorex.bamboo.mine.m.OrderDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailImpl implements ICommonView<OrderDetailEntity>{
    private OrderDetailActivity activity;

    public OrderDetailImpl(OrderDetailActivity activity){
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
        Map<String,Object> p = new HashMap<>();
        // The id is read from the activity each time parameters are built, so it reflects the
        // activity's value at request time.
        p.put("MallOrderId",activity.getOrderid());
        return p;
    }

    @Override
    public void onCompleted(OrderDetailEntity entity) {
        activity.setAdress(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Mall/MallOrderDetail";
    }

    @Override
    public Class<OrderDetailEntity> getEClass() {
        return OrderDetailEntity.class;
    }
}
