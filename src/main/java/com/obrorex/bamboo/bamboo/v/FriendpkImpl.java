/*
 * Serves the weekly friend water request for WaterFriendActivity. It names the path and the
 * FriendPkEntity class, builds a map holding only the activity's userName, and hands the parsed
 * result to SetPKDate. Loading and dismissal go through LoadingMaker with the activity as context,
 * and errors appear only as a short toast of msg.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.m.FriendPkEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class FriendpkImpl implements ICommonView<FriendPkEntity> {
    private WaterFriendActivity activity;

    public FriendpkImpl(WaterFriendActivity activity) {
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
        // A new map is built on each call, so the username is read from the activity when the
        // request is made.
        Map<String,Object> map=new HashMap<>();
        map.put("userName",activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(FriendPkEntity data) {
        activity.SetPKDate(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/FriendWeekWater";
    }

    @Override
    public Class<FriendPkEntity> getEClass() {
        return FriendPkEntity.class;
    }
}
