/*
 * Fetches WeChat user info through a ViewCallBack, which supplies context and parameters. The
 * callback receives either a WxInfoEntity or the failure code and message. On both outcomes the
 * dialog shown by loading is hidden before the callback runs.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.m.WxInfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WxInfoIpml  implements ICommonView<WxInfoEntity>{

    private ViewCallBack<WxInfoEntity> viewCallBack;

    public WxInfoIpml(ViewCallBack<WxInfoEntity> viewCallBack){
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {
        // The dialog text is the load_registering string, the same resource RegisterViewImpl uses.
        LoadingMaker.showProgressDialog(getContext(), getContext().getString(R.string.load_registering));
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
    public void onCompleted(WxInfoEntity entity) {
        dismiss();
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The dialog is hidden and the callback is told of the failure.
        dismiss();
        // No toast is shown in this class, so any failure message the user sees comes from the
        // callback.
        viewCallBack.Onfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "sns/userinfo";
    }

    @Override
    public Class<WxInfoEntity> getEClass() {
        return WxInfoEntity.class;
    }
}
