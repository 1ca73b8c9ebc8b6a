/*
 * Resets a forgotten login password using fields read from ForgetPsdActivity. getParameters fills
 * the request map from the account, SMS code and new password. On success a short toast is shown
 * and the activity is closed. On failure the server message is shown and the activity's Onfail is
 * called.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.login.ForgetPsdActivity;
import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPsdViewImpl implements ICommonView<RegisterEntity> {

    private ForgetPsdActivity activity;

    public ForgetPsdViewImpl(ForgetPsdActivity activity) {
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
        // A fresh HashMap is built on every call, so the values reflect what the activity holds at
        // that moment; areaCode is fixed to 86 and the new password is taken from
        // getRepeatPassword.
        Map<String, Object> map = new HashMap<>();
        map.put("identity", activity.getAccount());
        map.put("code", activity.getAutocode());
        map.put("areaCode", "86");
        map.put("newPassword", activity.getRepeatPassword());
        return map;
    }

    @Override
    public void onCompleted(RegisterEntity entity) {
        // The returned RegisterEntity is not inspected; success here is only the toast followed by
        // finish().
        T.showShort(getContext(), "设置成功");
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showLong(getContext(), msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/Open/api/user/ForgetLoginPassword";
    }

    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
