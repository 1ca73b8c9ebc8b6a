/*
 * Requests the transfer configuration with no body parameters and passes the parsed
 * CurrencyTypeEntity to the ViewCallBack, which also supplies the context.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.wallet.m.CurrencyTypeEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class CurrencyTypeIpml implements ICommonView<CurrencyTypeEntity> {

    private ViewCallBack<CurrencyTypeEntity> viewCallBack;

    public CurrencyTypeIpml(ViewCallBack<CurrencyTypeEntity> viewCallBack){
        this.viewCallBack=viewCallBack;
    }

    /**
     * Loading and dismiss are empty, so no progress dialog is shown for this request.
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
        // Returns null rather than an empty map, so any caller reading the parameters must accept
        // null.
        return null;
    }

    @Override
    public void onCompleted(CurrencyTypeEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // dismiss is a no-op here, so an error only shows the toast and the callback is not
        // notified.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Wallet/TransferConfig";
    }

    @Override
    public Class<CurrencyTypeEntity> getEClass() {
        return CurrencyTypeEntity.class;
    }
}
