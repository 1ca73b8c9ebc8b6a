/*
 * Fetches the gift configuration through a ViewCallBack rather than a concrete activity, so any
 * screen that implements the callback can reuse it. The context for the progress dialog and the
 * delivery of the GiftListEntity both go through that callback.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GiftListIpml implements ICommonView<GiftListEntity> {
    private ViewCallBack<GiftListEntity> viewCallBack;

    public GiftListIpml(ViewCallBack<GiftListEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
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
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // The request takes no parameters, and null is returned rather than an empty map.
        return null;
    }

    @Override
    public void onCompleted(GiftListEntity e) {
        viewCallBack.onSuccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        // Both error codes are dropped and the callback's success path is not called, so only
        // errorMsg is passed on with the context.
        T.showShort(getContext(),errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetGiftConfig";
    }

    @Override
    public Class<GiftListEntity> getEClass() {
        return GiftListEntity.class;
    }
}
