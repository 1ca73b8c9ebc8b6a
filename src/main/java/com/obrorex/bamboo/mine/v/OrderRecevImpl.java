/*
 * Backs two order actions on OrderDetailActivity, confirm through getUrlAction and cancel through
 * getCancelUrlAction, and both send the same MallOrderId map. Results and failures go to the
 * activity's onSuccess and onFail rather than being shown here.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.OrderDetailActivity;
import com.obrorex.bamboo.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class OrderRecevImpl implements OrderReceView {

    private OrderDetailActivity activity;
    public OrderRecevImpl(OrderDetailActivity activity){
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
        p.put("MallOrderId",activity.getOrderid());
        return p;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Unlike the other views in this package, failure closes the progress dialog itself before
        // the activity receives the message.
        dismiss();
        activity.onFail(msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Mall/Confirm";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    @Override
    public String getCancelUrlAction() {
        // No separate parameter method exists for cancelling, so getParameters is the only map
        // this view offers for it.
        return "api/Mall/CancelMallOrder";
    }



}
