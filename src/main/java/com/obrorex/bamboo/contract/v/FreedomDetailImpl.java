/*
 * Routes the FreeOrderDetail request through a ViewCallBack rather than a concrete screen. Context
 * and parameters are both delegated to the callback. A decoded FreedomDetailEntity goes to
 * onSuccess, and an error goes to Onfail. LoadingMaker uses the callback's context, so any
 * ViewCallBack implementation can reuse this class unchanged.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class FreedomDetailImpl implements ICommonView<FreedomDetailEntity> {

    private ViewCallBack<FreedomDetailEntity> viewCallBack;

    public FreedomDetailImpl(ViewCallBack<FreedomDetailEntity> viewCallBack){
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
        // The callback builds the parameter map, so whatever it returns is sent, including null.
        return viewCallBack.getParameters();
    }


    @Override
    public void onCompleted(FreedomDetailEntity freedomDetailEntity) {
       viewCallBack.onSuccess(freedomDetailEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // A toast is shown and the callback gets the error.
        T.showShort(getContext(),msg);
        // Onfail runs after the message call; errorcode is not passed on.
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/FreeOrderDetail";
    }

    @Override
    public Class<FreedomDetailEntity> getEClass() {
        return FreedomDetailEntity.class;
    }
}
