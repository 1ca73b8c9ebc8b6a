/*
 * Bridges a ViewCallBack to the ICommonView used by WxTokenPresenter for the WeChat authorize
 * call. The context and request parameters come from the callback, and the parsed WxTokenEntity is
 * returned to it through onSuccess.
 */
package com.obrorex.bamboo.wxapi.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxapi.m.WxTokenEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WxTokenIpml implements ICommonView<WxTokenEntity> {
    private ViewCallBack<WxTokenEntity> viewCallBack;

    public WxTokenIpml(ViewCallBack<WxTokenEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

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
    public void onCompleted(WxTokenEntity wxpayentity) {
        viewCallBack.onSuccess(wxpayentity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Shows the message itself before calling Onfail, passing on only the string code and
        // message; errorcode is not forwarded.
        dismiss();
        T.showShort(getContext(),msg);
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/open/api/WeChatUser/Authorize";
    }

    /**
     * Must match the presenter's fixed parse type so the value handed to onCompleted has the
     * declared class.
     */
    @Override
    public Class<WxTokenEntity> getEClass() {
        return WxTokenEntity.class;
    }
}
