/*
 * Login state lives in two places: a login flag in SharedPreferences, reached through SPUtils, and
 * a cached user entity in a static field. isLogin reads only the flag, while login and
 * updateUserData only replace the cached entity. startLogin writes the flag and then opens
 * LoginTypeActivity. logout clears both, blanks the stored session strings and broadcasts
 * "personal_data_clean" through Apollo.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.content.Intent;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.lorsalix.apllo.Apollo;

/**
 * 用户管理类
 *
 */

public class UserLoginManager {

    // 用户Bean类
    private static UserAccountEntity.DataBean mUser;

    // 判断当前的用户是否登录
    public static synchronized boolean isLogin() {
        // Defaults to false, so a fresh install with no stored flag reports logged out.
        return SPUtils.getBoolean(App.getInstance(),"isLogin", false);
    }

    public static void startLogin(Context context,boolean isjust) {
        // Stores isjust itself under "isLogin" before the screen opens; the one-argument overload
        // passes false, so it clears the flag.
        SPUtils.putBoolean(context, "isLogin", isjust);
        Intent intent = new Intent(context, LoginTypeActivity.class);
        context.startActivity(intent);
    }
    public static void startLogin(Context context) {
        startLogin(context,false);
    }
    public static synchronized void login(Context context, UserAccountEntity.DataBean entity) {
        // Only swaps the cached entity; the stored "isLogin" flag is not touched here.
        mUser = entity;
    }
    // 退出登录，也就是将User置空,登录判断标志置false
    public static synchronized void logout() {
        mUser = null;
        SPUtils.putBoolean(App.getInstance(),"isLogin", false);
        SPUtils.putString(App.getInstance(),"access_token","");
        // token, socketuser, real_name, identity_number and phone_mine are reset to a single
        // space, not an empty string, so an emptiness check on them reads as non-empty.
        SPUtils.putString(App.getInstance(),"token"," ");
        SPUtils.putString(App.getInstance(),"refresh_token","");
        SPUtils.putString(App.getInstance(),"useradress","");
        SPUtils.putString(App.getInstance(),"user_info","");
        SPUtils.putString(App.getInstance(),"socketuser"," ");
        SPUtils.putString(App.getInstance(),"real_name"," ");//真实姓名
        SPUtils.putString(App.getInstance(),"identity_number"," ");//身份证号
        SPUtils.putString(App.getInstance(),"phone_mine"," ");//手机号码
        //数据清空广播
        Apollo.get().send("personal_data_clean");//发送
    }
    //更新个人资料
    public static synchronized void updateUserData(UserAccountEntity.DataBean num){
        mUser=num;
    }
}
