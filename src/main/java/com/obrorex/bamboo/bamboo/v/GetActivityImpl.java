/*
 * Loads the activity list for whatever screen implements ViewCallBack, rather than being tied to
 * one activity class. Context comes from the callback, a successful ActivityListEntity goes to
 * onSuccess, and errors close the progress dialog before showing a toast.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.ActivityListEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetActivityImpl implements ICommonView<ActivityListEntity> {

    private ViewCallBack<ActivityListEntity> viewCallBack;

    public GetActivityImpl(ViewCallBack<ActivityListEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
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
        // No parameters are supplied: null is returned, not an empty map.
        return null;
    }

    @Override
    public void onCompleted(ActivityListEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Among these views, only this one and MsgTotleImpl dismiss the dialog in onError
        // themselves. Here it closes before the toast appears.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Activity/ActivityList";
    }

    @Override
    public Class<ActivityListEntity> getEClass() {
        return ActivityListEntity.class;
    }
}
