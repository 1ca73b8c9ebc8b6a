/*
 * Fetches a friend's bamboo watering state for the water friend activity, keyed by the userName
 * the activity returns. The parsed WaterStateEntity goes to SetWaterStete. An error is only shown
 * as a toast, so the activity gets no failure callback from this view. A LoadingMaker progress
 * dialog covers the call.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.m.WaterStateEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取朋友的养竹状态
 */

public class FriendStateImpl implements ICommonView<WaterStateEntity> {
    private WaterFriendActivity activity;

    public FriendStateImpl(WaterFriendActivity activity) {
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
        // FriendWaterCofigImpl sends the same userName from this activity, so both requests target
        // the same friend.
        map.put("userName",activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(WaterStateEntity waterStateEntity) {
               activity.SetWaterStete(waterStateEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
              T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/FriendStatus";
    }

    @Override
    public Class<WaterStateEntity> getEClass() {
        return WaterStateEntity.class;
    }
}
