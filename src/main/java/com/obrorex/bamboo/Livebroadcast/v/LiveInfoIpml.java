/*
 * Fetches live details from the GetUserLive endpoint for MyLiveActivity. No parameters are sent,
 * and the LiveInfoEntity reply is pushed into the activity through SetDate.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.MyLiveActivity;
import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class LiveInfoIpml implements ICommonView<LiveInfoEntity> {
    private MyLiveActivity activity;

    public LiveInfoIpml(MyLiveActivity activity) {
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
        // Nothing from the activity is sent; as in GiftListIpml, null is returned rather than an
        // empty map.
        return null;
    }

    @Override
    public void onCompleted(LiveInfoEntity e) {
        activity.SetDate(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        // SetDate is not called on failure, so the activity keeps whatever it showed before, and
        // only errorMsg is passed on.
        T.showShort(getContext(),errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetUserLive";
    }

    @Override
    public Class<LiveInfoEntity> getEClass() {
        return LiveInfoEntity.class;
    }
}
