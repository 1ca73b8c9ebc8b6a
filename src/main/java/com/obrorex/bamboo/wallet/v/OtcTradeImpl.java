/*
 * Fetches the detail of one OTC entrust for the trade screen. The activity's record id is sent to
 * EntrustDetail, and the parsed OtcDetailEntity is handed back through returnTradeActionSuccess.
 * Failures show only as a short toast with the server message, and the activity gets no failure
 * callback.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.TraderActionActivity;
import com.obrorex.bamboo.wallet.m.OtcDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcTradeImpl implements ICommonView<OtcDetailEntity> {
    private TraderActionActivity activity;

    public OtcTradeImpl(TraderActionActivity activity) {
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
        // A one-entry map holding the entrust's record id, rebuilt on each call.
        Map<String, Object> map = new HashMap<>();
        map.put("RecordId", activity.getRecordId());
        return map;
    }

    @Override
    public void onCompleted(OtcDetailEntity otcDetailEntity) {
        activity.returnTradeActionSuccess(otcDetailEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errorcode and code are ignored; only msg is shown.
        T.showShort(activity, msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/EntrustDetail";
    }

    @Override
    public Class<OtcDetailEntity> getEClass() {
        return OtcDetailEntity.class;
    }
}
