/*
 * Fetches a friend's watering configuration for the water friend activity, sending the friend's
 * userName from the activity. The parsed WaterCofigEntity goes to SetWaterConfig. On error the
 * message is toasted and SetWaterConfigFail is called, a failure path that FriendStateImpl does
 * not have. LoadingMaker shows and hides the progress dialog.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.m.WaterCofigEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取朋友的竹子养殖信息
 */

public class FriendWaterCofigImpl implements ICommonView<WaterCofigEntity> {

    private WaterFriendActivity activity;

    public FriendWaterCofigImpl(WaterFriendActivity activity) {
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
        // Read when the parameters are built, so the activity must already know which friend it is
        // showing.
        map.put("userName",activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(WaterCofigEntity waterCofigEntity) {
           activity.SetWaterConfig(waterCofigEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
            T.showShort(getContext(),msg);
            activity.SetWaterConfigFail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/WaterConfig";
    }

    @Override
    public Class<WaterCofigEntity> getEClass() {
        return WaterCofigEntity.class;
    }
}
