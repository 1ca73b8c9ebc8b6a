/*
 * Carries one request for the user's wallet assets. It implements the ICommonView callbacks:
 * getUrlAction and getEClass describe the call, loading and dismiss show and hide the shared
 * LoadingMaker dialog, and the result goes to the owning WalletActivity. Errors appear as a short
 * toast carrying the server's message.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.WalletActivity;
import com.obrorex.bamboo.wallet.m.WalletListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 用户钱包资产
 */
public class WalletListIpml implements ICommonView<WalletListEntity> {

    private WalletActivity activity;

    public WalletListIpml(WalletActivity activity) {
        this.activity = activity;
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
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(WalletListEntity entity) {
        // The activity refreshes its wallet display from the entity; this class keeps none of the
        // data itself.
        activity.SetFreshWallet(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        // The relative endpoint path for the asset request; this view supplies no parameters,
        // since getParameters returns null.
        return "api/Wallet/GetUserWalletAssets";
    }

    @Override
    public Class<WalletListEntity> getEClass() {
        return WalletListEntity.class;
    }
}
