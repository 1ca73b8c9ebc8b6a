/*
 * Submits the anchor's room setup for TCAnchorPrepareActivity. Nickname, cover and title are read
 * from the activity when getParameters runs. The LiveInfoEntity reply goes to Onsuccess. Unlike
 * the other views, a failure both passes on errorMsg and calls the activity's OnFail, so the
 * activity can react when setup fails.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.TCAnchorPrepareActivity;
import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PrePareImpl implements ICommonView<LiveInfoEntity> {
    private TCAnchorPrepareActivity activity;

    public PrePareImpl(TCAnchorPrepareActivity activity) {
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
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("nickName",activity.getNickname());
        // Whatever getCoverUrl returns is sent as the cover.
        parameters.put("coverUrl",activity.getCoverUrl());
        // roomTitle comes from getTvTitle, so the activity must have its title ready before the
        // request builds its parameters.
        parameters.put("roomTitle",activity.getTvTitle());
        return parameters;
    }

    @Override
    public void onCompleted(LiveInfoEntity e) {
        activity.Onsuccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        T.showShort(getContext(),errorMsg);
        // OnFail runs after the message is passed on and takes no arguments, so the activity
        // learns that the request failed but not why.
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/OperateLiveRoom";
    }

    @Override
    public Class<LiveInfoEntity> getEClass() {
        return LiveInfoEntity.class;
    }
}
