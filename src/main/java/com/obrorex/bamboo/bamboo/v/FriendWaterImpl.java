/*
 * Adapts WaterFriendActivity to FriendWaterView by giving the request path, a map holding only the
 * activity's userName, and the WaterEndEntity class, then passing results back to the activity. It
 * carries two actions: the water load, whose result goes to Setrefesh, and a friend delete, whose
 * path and result go through getDeleteUrlAction and onDeleteCompleted. The progress dialog runs
 * through LoadingMaker, with the activity as its context.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.m.WaterEndEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class FriendWaterImpl implements FriendWaterView {

    private WaterFriendActivity activity;

    public FriendWaterImpl(WaterFriendActivity activity) {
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
        map.put("userName",activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(WaterEndEntity data) {
        activity.Setrefesh(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors only show msg as a toast. errorcode and code are unused, and the dialog is not
        // dismissed here.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/Water";
    }

    @Override
    public Class<WaterEndEntity> getEClass() {
        return WaterEndEntity.class;
    }

    @Override
    public String getDeleteUrlAction() {
        return "identity/api/User/DeleteFriend";
    }

    @Override
    public void onDeleteCompleted(WaterEndEntity data) {
        activity.SetDeteleSuccess(data);
    }
}
