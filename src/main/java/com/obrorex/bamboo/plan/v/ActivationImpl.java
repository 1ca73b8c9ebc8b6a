/*
 * View side of the activation request. It fixes the Activation endpoint and the BaseEntity result
 * type, borrows context and parameters from a ViewCallBack, and reports the outcome to that same
 * callback. Errors are toasted here before the callback hears of them. Loading shows and hides the
 * shared progress dialog.
 */
package com.obrorex.bamboo.plan.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * Activates the plan with the code the callback supplies ({"Code": ...}; "" activates the user's
 * own claim).
 */
public class ActivationImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public ActivationImpl(ViewCallBack<BaseEntity> viewCallBack) {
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
        // Read each time the request is built, so the callback decides which code is sent.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity response) {
        viewCallBack.onSuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        viewCallBack.Onfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/PovertyAssist/Activation";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
