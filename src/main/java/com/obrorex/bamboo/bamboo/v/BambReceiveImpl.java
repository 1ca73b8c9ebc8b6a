/*
 * Claims earnings, with the receiving screen plugged in through setViewCallBack instead of the
 * constructor. Context, parameters, success and failure all go through that callback, so
 * setViewCallBack must be called before any other method while viewCallBack is still null. Unlike
 * most views here, it shows no toast on error and leaves that to Onfail.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 领取收益
 */

public class BambReceiveImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;
    public void setViewCallBack(ViewCallBack<BaseEntity> viewCallBack){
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
        // The parameters are whatever the callback builds; this class adds none of its own.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
       viewCallBack.onSuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
              viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Activity/ReceiveEarning";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
