/*
 * Checks an image verification code by wrapping a ViewCallBack as an ICommonView typed to
 * BaseEntity. Parameters and context are read from the callback on each call, and both outcomes
 * are handed back to it.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class AutoVerifyImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public AutoVerifyImpl(ViewCallBack<BaseEntity> viewCallBack){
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
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        // The entity reaches the callback as is, without hiding the progress dialog.
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Neither outcome calls dismiss here, so the dialog from loading stays unless the callback
        // closes it; errorcode is dropped and only code and msg reach the callback.
        T.showShort(getContext(), msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Message/CheckImageVerificationCode";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
