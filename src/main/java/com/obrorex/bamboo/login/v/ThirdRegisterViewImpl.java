/*
 * Creates an account bound to a WeChat identity for ThirdLoginActivity. getParameters collects the
 * open id, nickname, profile photo, phone account, SMS code and password from the activity. The
 * result goes back through setSuccess or Onfail after the dialog is hidden.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.ThirdLoginActivity;
import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ThirdRegisterViewImpl implements ICommonView<RegisterEntity> {

    private ThirdLoginActivity activity;

    public ThirdRegisterViewImpl(ThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext(), getContext().getString(R.string.wechat_registering));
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
        Map<String, Object> map = new HashMap<>();
        // The value from getOpenid is sent under the key unionId; type is fixed to wechat and
        // areaCode to 86.
        map.put("unionId", activity.getOpenid());
        map.put("type", "wechat");
        map.put("Password", activity.getRepeatPassword());
        // Each ampersand in the nickname becomes two dots, so Tom&Jerry is sent as Tom..Jerry; a
        // null nickname throws NullPointerException here before the map is returned.
        map.put("nickName", activity.getNickName().replaceAll("&", ".."));
        map.put("areaCode", "86");
        map.put("identity", activity.getAccount());
        map.put("code", activity.getAutocode());
        map.put("profilePhoto",activity.getProfilephoto());
        return map;
    }

    @Override
    public void onCompleted(RegisterEntity entity) {
        dismiss();
        // The RegisterEntity is passed to the activity unread, and no toast is shown on success,
        // whereas onError shows a long toast.
        activity.setSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        T.showLong(getContext(), msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/open/api/WeChatUser/Create";
    }

    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
