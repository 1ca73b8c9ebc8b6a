/*
 * Requests an SMS verification code through a ViewCallBack, which supplies context and request
 * parameters and is told the outcome. On success a please_accept_code toast is shown before
 * onSuccess. On failure the server message is toasted before Onfail receives code and msg.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class SmsImpl implements ICommonView<BaseEntity> {

    private ViewCallBack<BaseEntity> viewCallBack;

    public SmsImpl(ViewCallBack<BaseEntity> viewCallBack){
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
        // The text is resolved through the library-wide LeeJack.context, while the toast itself
        // uses getContext(); dismiss is called neither here nor in onError.
        T.showShort(getContext(), LeeJack.context.getString(R.string.please_accept_code));
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "notify/api/Message/SendVerificationCode";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
