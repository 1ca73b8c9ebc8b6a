/*
 * Requests current spot quotes from api/Current/spots for any ViewCallBack. The callback supplies
 * the context and parameters and receives the parsed CurrentSpotsEntity through onSuccess. No
 * progress dialog is shown, and onError neither toasts nor forwards anything, so the callback
 * hears only about success.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.wallet.m.CurrentSpotsEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class QuotationIpml implements ICommonView<CurrentSpotsEntity> {
    /**
     * This is the only link to the caller; every context, parameter and result call delegates to
     * it.
     */
    private ViewCallBack<CurrentSpotsEntity> viewCallBack;
    public QuotationIpml(ViewCallBack<CurrentSpotsEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(CurrentSpotsEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {

    }

    @Override
    public String getUrlAction() {
        return "api/Current/spots";
    }

    @Override
    public Class<CurrentSpotsEntity> getEClass() {
        return CurrentSpotsEntity.class;
    }
}
