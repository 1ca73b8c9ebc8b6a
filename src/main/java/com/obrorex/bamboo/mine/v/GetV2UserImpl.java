/*
 * Requests the base user info from the same V2 path as GetUserImpl but parses it as
 * UserInfoEntity. The result goes to a ViewCallBack, whose Context also serves the progress
 * dialog.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetV2UserImpl implements ICommonView<UserInfoEntity> {
    private ViewCallBack<UserInfoEntity> viewCallBack;
    public GetV2UserImpl(ViewCallBack<UserInfoEntity> viewCallBack) {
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

        // No parameters are sent, so the request is identified only by its URL action.
        return null;
    }

    @Override
    public void onCompleted(UserInfoEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        // The dialog is closed first, then the string code and the message go to Onfail; errorcode
        // is not passed on.
        viewCallBack.Onfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/V2/BaseInfo";
    }

    @Override
    public Class<UserInfoEntity> getEClass() {
        // This is the only difference from GetUserImpl: it makes the subscriber parse the reply as
        // UserInfoEntity.
        return UserInfoEntity.class;
    }
}
