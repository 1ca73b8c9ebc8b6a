/*
 * Fetches the detail of one red bag order for RedBagDetailActivity. The order id is read from the
 * activity each time the parameters are built, the request goes to the lucky money detail path,
 * and the parsed RedBagDetailEntity returns through setRefrsh. The activity is the context for the
 * LoadingMaker dialog and for the error toast. Errors are not passed to the activity.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.RedBagDetailActivity;
import com.obrorex.bamboo.bamboo.m.RedBagDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RedBagDetailImpl implements ICommonView<RedBagDetailEntity> {

    private RedBagDetailActivity activity;

    public RedBagDetailImpl(RedBagDetailActivity activity) {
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
        Map<String,Object> map=new HashMap<>();
        // orderId is read at call time, so the activity needs its order id set before the request
        // runs.
        map.put("orderId",activity.getOrderid());
        return map;
    }

    @Override
    public void onCompleted(RedBagDetailEntity data) {
        activity.setRefrsh(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/LuckyMoneyDetail";
    }

    @Override
    public Class<RedBagDetailEntity> getEClass() {
        return RedBagDetailEntity.class;
    }
}
