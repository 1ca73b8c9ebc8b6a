/*
 * Loads the product list of a live room as a thin adapter. Context, parameters, success and
 * failure are all forwarded to a ViewCallBack. This class fixes only the endpoint and the
 * RoomGoodsEntity reply type.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class LiveGoodsImpl implements ICommonView<RoomGoodsEntity> {
    private ViewCallBack<RoomGoodsEntity> viewCallBack;


    public LiveGoodsImpl(ViewCallBack<RoomGoodsEntity> viewCallBack) {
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
        // The callback builds the map on each call, so its contents depend entirely on the
        // callback's state at that moment.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(RoomGoodsEntity e) {
        viewCallBack.onSuccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        // The numeric errorCode is dropped; the callback receives the server code string and the
        // message and decides how to present them.
        viewCallBack.Onfail(code, errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/LiveRoomProductList";
    }

    @Override
    public Class<RoomGoodsEntity> getEClass() {
        return RoomGoodsEntity.class;
    }
}
