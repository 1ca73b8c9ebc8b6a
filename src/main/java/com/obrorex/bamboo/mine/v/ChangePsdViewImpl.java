/*
 * Changes the login password from ChangeLoginPsdActivity. It builds the old and new password
 * parameters and, on success, shows a short toast and finishes the activity. On an error it shows
 * the message as a long toast and calls the activity's Onfail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.ChangeLoginPsdActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ChangePsdViewImpl implements ICommonView<BaseEntity> {
    private ChangeLoginPsdActivity activity;
    public ChangePsdViewImpl(ChangeLoginPsdActivity activity) {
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
        // Both values are read from the activity on each call, and the value sent as newPassword
        // comes from getRepeatPassword.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", activity.getOldPassword());
        map.put("newPassword", activity.getRepeatPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        T.showShort(getContext(),"修改成功");
        // Any reply that reaches onCompleted closes the activity, and the returned BaseEntity is
        // not inspected.
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showLong(getContext(),msg);
        // The activity is not finished after the long toast, so the form stays open and Onfail
        // lets the activity react.
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/ChangeLoginPassword";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
