/*
 * Requests the available payment types as a PayTypeEntity, delegating context, request parameters
 * and the successful result to a ViewCallBack, so the caller decides what is sent and how the
 * answer is used. No progress dialog is shown, and loading, dismiss and onError are empty, so a
 * failure reaches no callback method.
 */
package com.obrorex.bamboo.paycenter.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.paycenter.bean.PayTypeEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * Description: 获取收款方式
 */

public class GetReceivablesTypeImpl implements ICommonView<PayTypeEntity> {
    /**
     * Every getter and onCompleted dereference this, so it must not be null.
     */
    private ViewCallBack<PayTypeEntity> mViewCallBack;

    public GetReceivablesTypeImpl(ViewCallBack<PayTypeEntity> mViewCallBack) {
        this.mViewCallBack = mViewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return mViewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        return mViewCallBack.getParameters();
    }

    @Override
    public void onCompleted(PayTypeEntity entity) {
        mViewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {

    }

    @Override
    public String getUrlAction() {
        return "identity/Open/api/user/GetPaymentType";
    }

    @Override
    public Class<PayTypeEntity> getEClass() {
        return PayTypeEntity.class;
    }
}
