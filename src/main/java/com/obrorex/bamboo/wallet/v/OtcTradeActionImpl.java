/*
 * Backs the trade screen with two OTC order endpoints. getParameters and getUrlAction describe a
 * buy order, while getActionParameters and getActionUrlAction describe a sell order. Both read the
 * same entrust id and volume from the activity, and OtcTradeView types both results as
 * OtcProvideEntity.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.TraderActionActivity;
import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.obrorex.bamboo.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class OtcTradeActionImpl implements OtcTradeView {
    private TraderActionActivity activity;

    public OtcTradeActionImpl(TraderActionActivity activity) {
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
        // The buy order carries only entrustId and vol, with no trade password, unlike the sell
        // map below.
        Map<String, Object> map = new HashMap<>();
        map.put("entrustId", activity.getRecordId());
        map.put("vol", activity.getTotlenum());
        return map;
    }

    @Override
    public void onCompleted(OtcProvideEntity otcProvideEntity) {
        activity.returnSubmitOTCTradeSuccess(otcProvideEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.returnfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/CreateBuyOrder";
    }

    @Override
    public Class<OtcProvideEntity> getEClass() {
        return OtcProvideEntity.class;
    }

    @Override
    public Map<String, Object> getActionParameters() {
        // Holds the same entrustId and vol as the buy map plus tradePassword, all read from the
        // activity at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("entrustId", activity.getRecordId());
        map.put("vol", activity.getTotlenum());
        map.put("tradePassword", activity.getPassword());
        return map;
    }

    @Override
    public String getActionUrlAction() {
        return "host/api/OTC/CreateSellOrder";
    }
}
