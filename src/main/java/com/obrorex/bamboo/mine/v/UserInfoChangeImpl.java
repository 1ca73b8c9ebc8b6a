/*
 * Handles two profile changes for UserManegerActivity: the base request sets the profile photo
 * from the activity's getProfile, and the nickname pair sets a new nickname. Both come back
 * through the same onCompleted, which calls getUserInfoChangeSuccess without looking at the
 * entity, and both failures only show a toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.UserManegerActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class UserInfoChangeImpl implements UserInfoChangeView{

    private UserManegerActivity activity;

    public UserInfoChangeImpl(UserManegerActivity activity){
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
        Map<String,Object> map = new HashMap<>();
        map.put("ProfilePhoto",activity.getProfile());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.getUserInfoChangeSuccess();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public Map<String, Object> getNickParameters() {
        Map<String,Object> map = new HashMap<>();
        // Each & in the nickname becomes two dots, so a&b is sent as a..b; replaceAll treats & as
        // a plain character here. A null nickname throws NullPointerException.
        map.put("NickName",activity.getNickname().replaceAll("&", ".."));
        return map;
    }

    @Override
    public String getNickUrlAction() {
        return "identity/api/User/SetNickName";
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/SetProfilePhoto";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
