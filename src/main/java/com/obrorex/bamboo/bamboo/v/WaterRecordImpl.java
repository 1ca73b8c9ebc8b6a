/*
 * Hands a water record request almost entirely to a ViewCallBack2. The callback supplies the
 * context, the parameters and even the URL, so one class can serve any implementer whose request
 * yields a WaterRecordEntity. Only the entity class and the LoadingMaker dialog are fixed here.
 * Errors show a toast, then pass the message to Onfail.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.WaterRecordEntity;
import com.obrorex.bamboo.base.ViewCallBack2;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class WaterRecordImpl implements ICommonView<WaterRecordEntity> {
    private ViewCallBack2<WaterRecordEntity> viewcallback;

    public WaterRecordImpl(ViewCallBack2<WaterRecordEntity> viewcallback) {
        this.viewcallback=viewcallback;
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
        return viewcallback.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        return viewcallback.getParameters();
    }

    @Override
    public void onCompleted(WaterRecordEntity data) {
         viewcallback.onSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
          T.showShort(getContext(),msg);
          viewcallback.Onfail(msg);
    }

    @Override
    public String getUrlAction() {
        // The path is asked of the callback on every call, so a screen can change paths between
        // requests.
        return viewcallback.getUrl();
    }

    @Override
    public Class<WaterRecordEntity> getEClass() {
        return WaterRecordEntity.class;
    }
}
