/*
 * Adapts a ViewCallBack to the ICommonView that WxBindPresenter drives: context and parameters are
 * read from the callback, the URL action is fixed to the bind endpoint and the result class to
 * BaseEntity. Success goes to onSuccess. An error shows its message as a toast and then reaches
 * Onfail with the string code and message, while the numeric error code is not passed on.
 */
package com.obrorex.bamboo.wxapi.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WxBindIpml implements ICommonView<BaseEntity> {
    private ViewCallBack<BaseEntity> viewCallBack;

    public WxBindIpml(ViewCallBack<BaseEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    /**
     * loading and dismiss do nothing, so this view shows no progress dialog of its own.
     */
    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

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
    public void onCompleted(BaseEntity wxpayentity) {
        viewCallBack.onSuccess(wxpayentity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // dismiss is a no-op here, so the toast and Onfail are all that an error produces.
        dismiss();
        T.showShort(getContext(),msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/BindWeChat";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
