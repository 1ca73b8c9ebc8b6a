/*
 * Resets the trade password from ForgetTradePsdActivity using an account and a verification code.
 * It sends four parameters, three from the activity and one fixed, and the reply is parsed as
 * RegisterEntity. On success it shows a short toast and finishes the activity. On an error it
 * shows a long toast and calls the activity's Onfail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.mine.ForgetTradePsdActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ForgetTradePsdViewImpl implements ICommonView<RegisterEntity> {
    private ForgetTradePsdActivity activity;
    public ForgetTradePsdViewImpl(ForgetTradePsdActivity activity) {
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
        // codeType is fixed as "forgettradepassword". identity, code and tradePassword are read
        // from the activity at request time, and the trade password comes from getRepeatPassword.
        Map<String, Object> map = new HashMap<>();
        map.put("identity", activity.getAccount());
        map.put("code", activity.getAutocode());
        map.put("codeType", "forgettradepassword");
        map.put("tradePassword", activity.getRepeatPassword());
        return map;
    }

    @Override
    public void onCompleted(RegisterEntity entity) {
        T.showShort(getContext(), "成功");
        // The RegisterEntity content is not read; reaching onCompleted alone counts as success and
        // closes the screen.
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showLong(getContext(),msg);
        // The screen stays open on failure, and Onfail lets the activity react.
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/ResetTradePassword";
    }

    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
