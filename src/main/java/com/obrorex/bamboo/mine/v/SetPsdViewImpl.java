/*
 * Sends a new login password for SetLoginPsdActivity and reports the outcome. Success shows a
 * short confirmation toast and closes the activity; failure shows the server message as a long
 * toast and calls the activity's Onfail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.SetLoginPsdActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SetPsdViewImpl implements ICommonView<BaseEntity>{

    private SetLoginPsdActivity activity;

    public SetPsdViewImpl(SetLoginPsdActivity activity){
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
        Map<String,Object> map = new HashMap<>();
        // Only the repeated password entry is sent; the first entry is not part of the request.
        map.put("password",activity.getRepeatPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        // The confirmation text says the setting succeeded, and it is fixed here rather than taken
        // from the response.
        T.showShort(getContext(),"设置成功");
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showLong(getContext(),msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/SetLoginPassword";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
