/*
 * Creates an OTC buy order from TranferActivity. Trade volume, payment code and trade password are
 * read from the activity whenever parameters are built. The plain BaseEntity result goes back
 * through Onsuccess, and a failure goes back through OnFail.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.TranferActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcProvideImpl implements ICommonView<BaseEntity> {

    private TranferActivity activity;

    public OtcProvideImpl(TranferActivity activity) {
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
        // A new map is built on each call, so edits made in the activity before submitting are
        // picked up.
        Map<String, Object> map=new HashMap<>();
        map.put("TradeVol",activity.getTradeVol());
        map.put("PaymentCode",activity.getPaymentCode());
        map.put("TradePassword",activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.Onsuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        // OnFail takes no arguments, so the activity only learns that the order failed, while the
        // message reaches the user through the toast.
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/CreateBuyOrder";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
