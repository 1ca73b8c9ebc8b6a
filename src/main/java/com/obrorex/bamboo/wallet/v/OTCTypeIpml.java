/*
 * Requests the OTC configuration without parameters and hands the parsed OtcCurrencyEntity to the
 * ViewCallBack, which also supplies the context.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.wallet.m.OtcCurrencyEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class OTCTypeIpml implements ICommonView<OtcCurrencyEntity> {

    private ViewCallBack<OtcCurrencyEntity> viewCallBack;

    public OTCTypeIpml(ViewCallBack<OtcCurrencyEntity> viewCallBack){
        this.viewCallBack=viewCallBack;
    }

    /**
     * No progress dialog is shown, because loading and dismiss do nothing for this request.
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
        // Returns null rather than an empty map, so callers must tolerate a missing parameter map.
        return null;
    }

    @Override
    public void onCompleted(OtcCurrencyEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Calling the empty dismiss has no effect, and the failure is shown only as a toast while
        // the callback hears nothing.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/OTCConfig";
    }

    @Override
    public Class<OtcCurrencyEntity> getEClass() {
        return OtcCurrencyEntity.class;
    }
}
