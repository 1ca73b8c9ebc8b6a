/*
 * Requests today's bamboo earnings list for the bamboo fragment with no parameters and passes the
 * parsed BambEntity to the fragment's getBambdata. On error it closes the progress dialog itself,
 * toasts the message, and calls getBambFail so the fragment can handle the failed fetch.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.BambEntity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 获取竹子
 */

public class BambGetImpl implements ICommonView<BambEntity> {
    private BambooFragment fragment;

    public BambGetImpl(BambooFragment fragment) {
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
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(BambEntity bambEntity) {
        fragment.getBambdata(bambEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
                // The dialog is closed here, before the toast and the fragment callback, so it
                // does not stay up over the error.
                dismiss();
                T.showShort(getContext(),msg);
                fragment.getBambFail();//获取竹子错误回调
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Activity/TodayEarningList";
    }

    @Override
    public Class<BambEntity> getEClass() {
        return BambEntity.class;
    }
}
