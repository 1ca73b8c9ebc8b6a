/*
 * Carries one request for the platform's supported payment methods. It implements the ICommonView
 * callbacks: getUrlAction and getEClass describe the call, loading and dismiss show and hide the
 * shared LoadingMaker dialog, and the result goes to the owning TranferActivity. Errors are shown
 * as a short toast carrying the server's message.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.TranferActivity;
import com.obrorex.bamboo.wallet.m.SysPaymothEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 获取系统平台支持的支付方式
 */
public class SyspaymothIpml implements ICommonView<SysPaymothEntity> {

    private TranferActivity activity;

    public SyspaymothIpml(TranferActivity activity) {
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
        return null;
    }

    @Override
    public void onCompleted(SysPaymothEntity entity) {
        // The parsed entity is handed straight to the activity, which owns the display of the
        // payment methods.
        activity.setPaymoth(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        // The relative endpoint path for this request; this view supplies no parameters, since
        // getParameters returns null.
        return "api/OTC/SystemPaymentList";
    }

    @Override
    public Class<SysPaymothEntity> getEClass() {
        return SysPaymothEntity.class;
    }
}
