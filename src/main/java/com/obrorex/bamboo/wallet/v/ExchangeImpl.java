/*
 * Submits a coin exchange from ExchangeActivity. Coin name, amount, trade password and direction
 * are read from the activity whenever parameters are requested. The outcome goes back to the
 * activity as Onsuccess with the plain BaseEntity, or as OnFail after a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.ExchangeActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ExchangeImpl implements ICommonView<BaseEntity> {

    private ExchangeActivity activity;

    public ExchangeImpl(ExchangeActivity activity) {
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
        // A fresh map is built on every call, so it holds the activity's input values at the
        // moment the request is made, not at construction.
        Map<String, Object> map=new HashMap<>();
        map.put("CoinName",activity.getCoinName());
        map.put("Vol",activity.getAmount());
        map.put("TradePassword",activity.getPassword());
        map.put("Direct",activity.getDirect());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.Onsuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        // OnFail takes no arguments, so the activity only learns that the exchange failed, while
        // the user sees the message in the toast.
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "api/Wallet/CoinExchange";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
