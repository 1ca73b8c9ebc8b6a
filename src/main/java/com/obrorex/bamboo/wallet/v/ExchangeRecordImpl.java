/*
 * Describes the paged coin exchange list request for IncomeDetailsActivity. The activity serves as
 * the context for dialogs and toasts and as the source of the page number.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.IncomeDetailsActivity;
import com.obrorex.bamboo.wallet.m.CodeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ExchangeRecordImpl implements ICommonView<CodeEntity> {

    private IncomeDetailsActivity activity;

    public ExchangeRecordImpl(IncomeDetailsActivity activity) {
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
        Map<String, Object> map=new HashMap<>();
        // Ten records per page, sent as a string. PageNo is read from the activity on each call,
        // so the activity must hold the wanted page before the request is made.
        map.put("PageSize","10");
        map.put("PageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(CodeEntity entity) {

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors show the server message as a toast and nothing else.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Wallet/CoinExchangeList";
    }

    @Override
    public Class<CodeEntity> getEClass() {
        return CodeEntity.class;
    }
}
