/*
 * Registers a new account from the fields of RegisterActivity, sending account, SMS code,
 * nickname, password and inviter code. On success it shows a register_success toast and finishes
 * the activity. On failure it shows the server message and calls Onfail. Both outcomes hide the
 * progress dialog first.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.RegisterActivity;
import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewImpl implements ICommonView<RegisterEntity> {

    private RegisterActivity activity;

    public RegisterViewImpl(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext(), getContext().getString(R.string.load_registering));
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
        // codeType is fixed to register and Password comes from getRepeatPassword; inviterCode is
        // put in as the activity returns it, so an empty or null value goes into the map
        // unchanged, which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("identity", activity.getAccount());
        map.put("code", activity.getAutocode());
        map.put("codeType", "register");
        map.put("nickName", activity.getNickName());
        map.put("Password", activity.getRepeatPassword());
        map.put("inviterCode", activity.getInviterCode());
        return map;
    }

    @Override
    public void onCompleted(RegisterEntity entity) {
        // dismiss runs before finish so the dialog is closed before the activity that owns it is
        // finished.
        dismiss();
        T.showShort(getContext(), activity.getString(R.string.register_success));
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        T.showLong(getContext(), msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "api/User/Register";
    }

    @Override
    public Class<RegisterEntity> getEClass() {
        return RegisterEntity.class;
    }
}
