/*
 * Binds a phone number from BindPhoneActivity. It sends the entered account, the verification code
 * and a fixed areaCode. When a RegisterEntity comes back, it shows a long success toast and closes
 * the activity. On an error it shows the message and calls the activity's Onfail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneViewImpl implements ICommonView<RegisterEntity> {
    private BindPhoneActivity activity;
    public BindPhoneViewImpl(BindPhoneActivity activity) {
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
        // identity and code are read from the activity each time the request is built, so they
        // hold the current input; areaCode is the constant "86".
        Map<String ,Object>map=new HashMap<>();
        map.put("identity",activity.getAccount());
        map.put("code",activity.getAutocode());
        map.put("areaCode","86");
        return map;
    }

    @Override
    public void onCompleted(RegisterEntity entity) {
        T.showLong(getContext(),"绑定成功");
        // finish() closes the screen right after the success toast, and the returned entity itself
        // is not read.
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showLong(getContext(),msg);
        // The activity is not finished here, so it stays on screen after a failure.
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/BindPhoneNumber";
    }

    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
