/*
 * Loads the gifts that are ready for settlement into GiftSettleActivity. This request sends no
 * parameters, and the parsed SettleListEntity goes to setGiftData. On error the cause is shown as
 * a toast. SettleOprateImpl also works with the same activity.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.GiftSettleActivity;
import com.obrorex.bamboo.Livebroadcast.m.SettleListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class SettleListImpl implements ICommonView<SettleListEntity> {
    private GiftSettleActivity activity;

    public SettleListImpl(GiftSettleActivity activity) {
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
        // This returns null rather than an empty map, because the request has no query values.
        return null;
    }

    @Override
    public void onCompleted(SettleListEntity object) {
        activity.setGiftData(object);
    }

    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        T.showShort(getContext(),cause);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetCanBalanceGift";
    }

    @Override
    public Class<SettleListEntity> getEClass() {
        return SettleListEntity.class;
    }
}
