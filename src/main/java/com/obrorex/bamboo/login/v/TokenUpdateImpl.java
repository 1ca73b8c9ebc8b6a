/*
 * Refreshes the login token for MainActivity. It sends a refresh_token grant to the token path,
 * using the refresh token read through SPUtils. The new LoginEntity goes to the activity's
 * refrshToken, and a failed request logs the user out through UserLoginManager.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class TokenUpdateImpl implements ICommonView<LoginEntity> {

    private MainActivity activity;

    public TokenUpdateImpl(MainActivity activity){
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
        // Scope adds offline_access to the scope used by password login; the refresh token is read
        // through SPUtils under the key refresh_token on every call, so it has to be stored there
        // before this runs.
        Map<String,Object> map=new HashMap<>();
        map.put("grant_type","refresh_token");
        map.put("Client_Id","YOUR_CLIENT_ID");
        map.put("Client_Secret","YOUR_CLIENT_SECRET");
        map.put("Scope","XSvrServer offline_access");
        map.put("refresh_token", SPUtils.getString(getContext(),"refresh_token"));
        return map;
    }

    @Override
    public void onCompleted(LoginEntity entity) {
        // Neither onCompleted nor onError calls dismiss; onError shows no message and ignores all
        // three of its arguments.
        activity.refrshToken(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // a failed token refresh ends the session
        UserLoginManager.logout();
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
