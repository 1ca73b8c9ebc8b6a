/*
 * Feeds the paged integrity list request from IntegrityDetailActivity and returns each parsed page
 * to the activity through SetFresh. Failures only show a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.IntegrityDetailActivity;
import com.obrorex.bamboo.wallet.m.IntegrityDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class IntegrityDetaiImpl implements ICommonView<IntegrityDetailEntity> {

    private IntegrityDetailActivity activity;

    public IntegrityDetaiImpl(IntegrityDetailActivity activity) {
        this.activity=activity;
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
        Map<String, Object> map=new HashMap<>();
        // Fifteen records per page, sent as a string. The page number comes from the activity each
        // time the map is built, so paging state lives in the activity.
        map.put("PageSize","15");
        map.put("PageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(IntegrityDetailEntity entity) {
        activity.SetFresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The activity gets no failure callback, only the toast with the server message.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/IntegrityList";
    }

    @Override
    public Class<IntegrityDetailEntity> getEClass() {
        return IntegrityDetailEntity.class;
    }
}
