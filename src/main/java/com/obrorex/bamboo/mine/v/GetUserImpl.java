/*
 * Requests the base user info from the V2 path and delivers it as UserAccountEntity to a
 * ViewCallBack. The callback's Context also drives the progress dialog.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetUserImpl implements ICommonView<UserAccountEntity> {
    private ViewCallBack<UserAccountEntity> viewCallBack;
    public GetUserImpl(ViewCallBack<UserAccountEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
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
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // The request has no parameters, so getParameters returns null.
        return null;
    }

    @Override
    public void onCompleted(UserAccountEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        // After the dialog closes, the string code and the message go to the callback's Onfail.
        // errorcode is not passed on, and no toast is shown here.
        viewCallBack.Onfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        // GetV2UserImpl uses this same path; only getEClass decides which entity class the reply
        // is parsed into.
        return "identity/api/User/V2/BaseInfo";
    }

    @Override
    public Class<UserAccountEntity> getEClass() {
        return UserAccountEntity.class;
    }
}
