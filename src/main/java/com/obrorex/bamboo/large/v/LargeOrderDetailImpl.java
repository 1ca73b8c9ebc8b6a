/*
 * Loads the full detail of one large order for LargeOrderDetailActivity. The activity's order id
 * is sent as "recordId" to the order-detail path, and the response is parsed into
 * OrderDetailEntity and handed to setOtCDetail. Errors only show a toast; the activity receives no
 * callback on failure.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeOrderDetailActivity;
import com.obrorex.bamboo.wallet.m.OrderDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LargeOrderDetailImpl implements ICommonView<OrderDetailEntity> {
    private LargeOrderDetailActivity activity;

    public LargeOrderDetailImpl(LargeOrderDetailActivity activity) {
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
        Map<String, Object> mapPara = new HashMap<>();
        // The id is read when the map is built, so it must be set on the activity before the
        // request starts.
        mapPara.put("recordId", activity.getOrderid());
        return mapPara;
    }

    @Override
    public void onCompleted(OrderDetailEntity data) {
        activity.setOtCDetail(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/UserBigOrderDetail";
    }

    @Override
    public Class<OrderDetailEntity> getEClass() {
        return OrderDetailEntity.class;
    }
}
