/*
 * Fetches the red bags not yet received for BambooFragment and passes the UnAcceptRedEntity to
 * SetUnAccpet. It sends no parameters and takes its context from the fragment's host activity.
 * Error messages appear as a toast, and the fragment is not told.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.UnAcceptRedEntity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class UnAcceptRedImpl implements ICommonView<UnAcceptRedEntity> {

    private BambooFragment fragment;

    public UnAcceptRedImpl(BambooFragment fragment) {
        this.fragment=fragment;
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
        // getActivity() is null while the fragment is detached, and both the dialog and the toast
        // use this context.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        // null, not an empty map, stands for no parameters.
        return null;
    }

    @Override
    public void onCompleted(UnAcceptRedEntity data) {
        fragment.SetUnAccpet(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/UnRecvLuckyMoney";
    }

    @Override
    public Class<UnAcceptRedEntity> getEClass() {
        return UnAcceptRedEntity.class;
    }
}
