/*
 * Runs the PreTransfer request for any ViewCallBack, taking the context and parameters from it and
 * reporting back through onSuccess or Onfail. It is not tied to one screen, yet it still shows the
 * shared progress dialog on the callback's context.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class TranferNoticeImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public TranferNoticeImpl(ViewCallBack<BaseEntity> viewCallBack) {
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
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
        viewCallBack.onSuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // A failure is surfaced twice: a toast with the message here, then the code and message to
        // the callback, so a callback that also toasts would show the message twice.
        T.showShort(getContext(), msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Transfer/PreTransfer";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
