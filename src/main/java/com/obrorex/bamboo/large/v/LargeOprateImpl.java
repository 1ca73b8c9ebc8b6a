/*
 * Carries one order id and three endpoint paths for acting on a large order from its detail
 * activity: payment confirmation through getUrlAction, plus cancel and completion paths exposed
 * through OtcOprateView. There is one parameter map and one pair of callbacks, so every path that
 * uses them sends "RecordId" and reports to the activity's Onsuccess or Onfail.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.large.LargeOrderDetailActivity;
import com.obrorex.bamboo.wallet.v.OtcOprateView;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class LargeOprateImpl implements OtcOprateView {
    private LargeOrderDetailActivity activity;

    public LargeOprateImpl(LargeOrderDetailActivity activity) {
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
        Map<String, Object> map = new HashMap<>();
        // The key is "RecordId" with a capital R, while the detail request for the same order uses
        // "recordId"; keep each exactly as written.
        map.put("RecordId",activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Onfail takes no arguments, so the server message reaches the user only through this
        // toast.
        T.showShort(getContext(),msg);
        activity.Onfail();

    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/ComfirmPayBigOrder";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        // Responses are parsed only as BaseEntity; these actions read no order data back.
        return BaseEntity.class;
    }

    @Override
    public String getCancelUrlAction() {
        return "host/api/OTC/CancelBigOrder";
    }

    @Override
    public String getReceptUrlAction() {
        return "host/api/OTC/CompleteBigOrder";
    }
}
