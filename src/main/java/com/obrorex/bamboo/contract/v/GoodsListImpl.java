/*
 * Loads the mall list for a ChooseGoodsActivity through the MallList action. The activity is the
 * context for the LoadingMaker progress dialog. The reply is decoded as GoodsListEntity and passed
 * to SetListSuccess, and an error only hands its message to T.showShort.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.ChooseGoodsActivity;
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GoodsListImpl implements ICommonView<GoodsListEntity> {

    private ChooseGoodsActivity activity;

    public GoodsListImpl(ChooseGoodsActivity activity){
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
        // No parameters are built here; the method returns null.
        return null;
    }

    @Override
    public void onCompleted(GoodsListEntity goodsListEntity) {
        activity.SetListSuccess(goodsListEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The activity is not told of failures, so SetListSuccess is its only entry point from
        // this class.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/MallList";
    }

    @Override
    public Class<GoodsListEntity> getEClass() {
        return GoodsListEntity.class;
    }
}
