/*
 * Fetches the wallet overview for any ViewCallBack and hands the WalletInfoEntity to its
 * onSuccess. The request takes no parameters and shows no progress dialog. On error only a toast
 * appears on the callback's context, and the callback itself is not told.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WalletInfoIpml implements ICommonView<WalletInfoEntity> {

    private ViewCallBack<WalletInfoEntity> viewcallback;

    public WalletInfoIpml(ViewCallBack<WalletInfoEntity> viewcallback) {
        this.viewcallback = viewcallback;
    }

    @Override
    public void loading() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public Context getContext() {
        return viewcallback.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns null rather than a map, ignoring the callback's own getParameters.
        return null;
    }

    @Override
    public void onCompleted(WalletInfoEntity walletInfoEntity) {
        viewcallback.onSuccess(walletInfoEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/WalletOverview";
    }

    @Override
    public Class<WalletInfoEntity> getEClass() {
        return WalletInfoEntity.class;
    }
}
