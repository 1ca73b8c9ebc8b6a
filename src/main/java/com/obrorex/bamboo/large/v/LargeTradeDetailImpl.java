/*
 * Loads package configuration details for the entrust open in LargeTraderActivity. The activity's
 * record id is sent with the request, and the response is parsed into OtcDetailEntity and passed
 * to returnTradeActionSuccess. Failures only show a toast.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.LargeTraderActivity;
import com.obrorex.bamboo.wallet.m.OtcDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LargeTradeDetailImpl implements ICommonView<OtcDetailEntity> {

    private LargeTraderActivity activity;

    public LargeTradeDetailImpl(LargeTraderActivity activity) {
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
        mapPara.put("enstustId", activity.getRecordId());
        return mapPara;
    }

    @Override
    public void onCompleted(OtcDetailEntity data) {
        // LargeTraderActivity is shared with LargeTradeActionImpl, so the activity receives both
        // this detail result and the order results, each through its own method.
        activity.returnTradeActionSuccess(data);

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/GetPackageConfigDetails";
    }

    @Override
    public Class<OtcDetailEntity> getEClass() {
        return OtcDetailEntity.class;
    }
}
