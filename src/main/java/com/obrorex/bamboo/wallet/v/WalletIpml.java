/*
 * Describes the wallet index request for the plan fragment. It names GetUserWalletIndex as the
 * endpoint and WalletEntity as the result type, with no parameters and no progress dialog. Errors
 * are shown as a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.main.fragment.PlanFragment;
import com.obrorex.bamboo.wallet.m.WalletEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WalletIpml implements ICommonView<WalletEntity> {
    private PlanFragment fragment;
    public WalletIpml(PlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        // The context is the fragment's host activity, which Fragment.getActivity returns as null
        // once the fragment is detached, so a late error would reach the toast with a null
        // context.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(WalletEntity walletEntity) {
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Wallet/GetUserWalletIndex";
    }

    @Override
    public Class<WalletEntity> getEClass() {
        return WalletEntity.class;
    }
}
