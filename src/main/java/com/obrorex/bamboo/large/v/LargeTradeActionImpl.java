/*
 * Creates orders against a large entrust from LargeTraderActivity through two endpoints.
 * getParameters with getUrlAction sends the entrust id and volume to the buy-order path. The
 * Action pair sends the sell-order path a map that also carries the package order id and trade
 * password. Success passes OtcProvideEntity to returnSubmitOTCTradeSuccess, and onError hands code
 * and message to returnfail without a toast.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeTraderActivity;
import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.obrorex.bamboo.wallet.v.OtcTradeView;
import com.obrorex.bamboo.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class LargeTradeActionImpl implements OtcTradeView {
    private LargeTraderActivity activity;
    public LargeTradeActionImpl(LargeTraderActivity activity) {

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
        return this.activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> mapPara = new HashMap<>();
        mapPara.put("entrustId", activity.getRecordId());
        // Both order maps take their volume from the same getTotlenum value, so buy and sell
        // amounts come from one activity field.
        mapPara.put("vol", activity.getTotlenum());
        return mapPara;
    }

    @Override
    public void onCompleted(OtcProvideEntity data) {
        activity.returnSubmitOTCTradeSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.returnfail(code,msg);
    }
    @Override
    public String getUrlAction() {
        return "host/api/OTC/CreateBuyBigOrder";
    }

    @Override
    public Class<OtcProvideEntity> getEClass() {
        return OtcProvideEntity.class;
    }

    @Override
    public Map<String, Object> getActionParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("entrustId",activity.getRecordId());
        // The sell map sends getPackageId under "packageOrderId"; the buy map carries no package
        // field.
        map.put("packageOrderId",activity.getPackageId());
        map.put("vol",activity.getTotlenum());
        // The trade password goes only with the sell request, read from the activity when the map
        // is built.
        map.put("tradePassword",activity.getPassword());
        return map;
    }

    @Override
    public String getActionUrlAction() {
        return "host/api/OTC/CreateSellBigOrder";
    }
}
