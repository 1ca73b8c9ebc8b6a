/*
 * Performs the daily sign in for the raiders activity. The activity id is read from the screen
 * when the parameters are built and sent under the key Activity. Success goes to Signsuccess,
 * while an error is toasted and then passed to OnSignFail with its message. A LoadingMaker
 * progress dialog covers the call.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.RaidersActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动签到
 */

public class DaySignImpl implements ICommonView<BaseEntity> {
    private RaidersActivity activity;
    public DaySignImpl(RaidersActivity activity) {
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
        Map<String,Object> map=new HashMap<>();
        map.put("Activity",activity.getActivityid());//活动的信息
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
       activity.Signsuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
             // The toast comes first, so OnSignFail runs after the message has already been shown
             // to the user.
             T.showShort(getContext(),msg);
             activity.OnSignFail(msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Activity/DailySignIn";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
