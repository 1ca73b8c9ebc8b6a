/*
 * Logs in with account and password against the token path for LoginSeActivity. getParameters
 * builds a form from fixed client fields plus the activity's account, password and grant type.
 * onCompleted hands the LoginEntity to the activity, and onError toasts the message and calls
 * faillogin.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.LoginSeActivity;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LoginViewImpl implements ICommonView<LoginEntity> {

    private LoginSeActivity loginActivity;

    public LoginViewImpl(LoginSeActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void loading() {
        // Uses the load_logining string resource as the dialog text instead of the default one.
        LoadingMaker.showProgressDialog(getContext(), loginActivity.getString(R.string.load_logining));
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return loginActivity;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Built anew on each call: Client_Id, Client_Secret and Scope are constants, while
        // UserName, Password and grant_type are read from the activity at call time, so the grant
        // type is whatever getGrantType returns.
        Map<String, Object> map = new HashMap<>();
        map.put("Client_Id", "YOUR_CLIENT_ID");
        map.put("Client_Secret", "YOUR_CLIENT_SECRET");
        map.put("Scope", "XSvrServer");
        map.put("UserName", loginActivity.getAccount());
        map.put("Password", loginActivity.getPwd());
        map.put("grant_type", loginActivity.getGrantType());
        return map;
    }

    @Override
    public void onCompleted(LoginEntity entity) {
        // Neither this nor onError calls dismiss itself; getTokendata and faillogin take over from
        // here.
        loginActivity.getTokendata(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        loginActivity.faillogin();
    }

    @Override
    public String getUrlAction() {
        return "identity/connect/token";
    }

    @Override
    public Class<LoginEntity> getEClass() {
        return LoginEntity.class;
    }
}
