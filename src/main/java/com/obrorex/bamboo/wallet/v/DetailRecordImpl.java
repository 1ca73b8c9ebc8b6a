/*
 * Bridges a ViewCallBack to the common view contract for the debit list request. Context and
 * request parameters both come from the callback, so this class adds only the route, the entity
 * class and the progress dialog.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.wallet.m.DetailRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class DetailRecordImpl implements ICommonView<DetailRecordEntity> {

    private ViewCallBack<DetailRecordEntity> viewCallBack;

    public DetailRecordImpl(ViewCallBack<DetailRecordEntity> viewCallBack) {
        this.viewCallBack=viewCallBack;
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
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // Parameters are whatever the callback builds, and nothing is added here, including any
        // paging values.
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(DetailRecordEntity entity) {
        // Success is handed on to the callback; an error shows a toast and is handed on too.
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        // After the toast, the server's code string and message are passed on to Onfail, and the
        // numeric errorcode is dropped.
        viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/V2/DebitList";
    }

    @Override
    public Class<DetailRecordEntity> getEClass() {
        return DetailRecordEntity.class;
    }
}
