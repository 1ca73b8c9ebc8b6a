/*
 * Loads the user's own pay code from MyPayCode. The PayCodeEntity goes to the transfer-pay
 * activity through SetCodeDate, or the error code and message go through SetCodeFail. The request
 * takes no input, and a progress dialog on the activity covers it.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.TranferPayActivity;
import com.obrorex.bamboo.wallet.m.PayCodeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class PayCodeImpl implements ICommonView<PayCodeEntity> {
    private TranferPayActivity activity;

    public PayCodeImpl(TranferPayActivity activity) {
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
        // Returns null rather than an empty map, since this endpoint is requested with no
        // parameters.
        return null;
    }

    @Override
    public void onCompleted(PayCodeEntity payCodeEntity) {
        activity.SetCodeDate(payCodeEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.SetCodeFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/MyPayCode";
    }

    @Override
    public Class<PayCodeEntity> getEClass() {
        return PayCodeEntity.class;
    }
}
