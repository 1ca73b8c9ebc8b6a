/*
 * Fetches the home notice and forwards the outcome to a ViewCallBack. The parsed AdpopuEntity goes
 * to onSuccess, and an error is toasted and then passed to Onfail with its code and message. The
 * context also comes from the callback, and a LoadingMaker progress dialog covers the call.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 首页Adpopu显示信息视图接口
 */

public class AdpopuImpl implements ICommonView<AdpopuEntity>{
    private ViewCallBack<AdpopuEntity> viewCallBack;

    public AdpopuImpl(ViewCallBack<AdpopuEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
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
        // No parameters are sent; null is returned here rather than an empty map.
        return null;
    }

    @Override
    public void onCompleted(AdpopuEntity adpopuEntity) {
         viewCallBack.onSuccess(adpopuEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
          T.showShort(getContext(),msg);
          // The int errorcode is dropped, so only the string code and the message reach Onfail.
          viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Message/HomeNotice";
    }

    @Override
    public Class<AdpopuEntity> getEClass() {
        return AdpopuEntity.class;
    }
}
