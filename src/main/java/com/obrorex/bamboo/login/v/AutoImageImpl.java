/*
 * Adapts a ViewCallBack to the ICommonView contract for fetching an image verification code.
 * Context and request parameters are read from the callback each time they are asked for, and
 * results go back to it. The LoadingMaker progress dialog is shown by loading and hidden by
 * dismiss.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.m.AutoImageEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class AutoImageImpl implements ICommonView<AutoImageEntity> {

    private ViewCallBack<AutoImageEntity> viewCallBack;

    public AutoImageImpl(ViewCallBack<AutoImageEntity> viewCallBack){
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
    public void onCompleted(AutoImageEntity entity) {
            // Unlike onError, this does not call dismiss, so any dialog opened by loading stays up
            // until something else hides it.
            viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The dialog is hidden first, then the server message is toasted, then code and msg go to
        // the callback; errorcode is not passed on.
        dismiss();
        T.showShort(getContext(), msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Message/ImageVerificationCode";
    }

    @Override
    public Class<AutoImageEntity> getEClass() {
        return AutoImageEntity.class;
    }
}
