/*
 * Acts as the view of the start-live request. It shows and hides the progress dialog around the
 * request, names StartLive as its action, and passes the outcome to the TCAnchorPrepareActivity it
 * was built with. Success calls satrtAuccess; an error shows the server's message and then calls
 * onFail.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.TCAnchorPrepareActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * View that tells the server the anchor starts the live; on success the prepare screen opens the
 * broadcast.
 */
public class StartNoticeIpml implements ICommonView<BaseEntity> {
    private TCAnchorPrepareActivity activity;

    public StartNoticeIpml(TCAnchorPrepareActivity activity) {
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
        // The start request is posted without a body.
        return null;
    }

    @Override
    public void onCompleted(BaseEntity e) {
        // The response entity is not read; any successful answer counts as the live having
        // started.
        activity.satrtAuccess();
    }

    @Override
    public void onError(int errorCode, String code, String errorMsg) {
        T.showShort(getContext(), errorMsg);
        // The message is shown first; then the activity handles the failed start.
        activity.onFail();
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/StartLive";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
