/*
 * Fetches the current bamboo price and hands it to a ViewCallBack, which also supplies the context
 * for the progress dialog and the toasts. On success the parsed BambPriceEntity goes to onSuccess.
 * On error the message is toasted and then given to Onfail with its string code.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.BambPriceEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 获取竹子当前价格
 */

public class BambPriceImpl implements ICommonView<BambPriceEntity>{

    private ViewCallBack<BambPriceEntity> viewCallBack;

    public BambPriceImpl(ViewCallBack<BambPriceEntity> viewCallBack) {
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
        // Returns null because the only query value is already part of the address that
        // getUrlAction returns.
        return null;
    }

    @Override
    public void onCompleted(BambPriceEntity bambPriceEntity) {
         viewCallBack.onSuccess(bambPriceEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
      T.showShort(getContext(),msg);
      viewCallBack.Onfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "Host/Open/api/Config/Price?accountName=btt";
    }


    @Override
    public Class<BambPriceEntity> getEClass() {
        return BambPriceEntity.class;
    }
}
