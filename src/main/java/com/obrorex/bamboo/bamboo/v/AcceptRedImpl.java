/*
 * Makes the red packet receive call for the bamboo fragment. The order id is read from the
 * fragment each time the parameters are built, and the outcome goes back through AcceptRedSuccess
 * or AcceptRedSuccessFail. A LoadingMaker progress dialog covers the call, and a failure is shown
 * as a toast before the fragment is told of it.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 *  领取红包
 */

public class AcceptRedImpl implements ICommonView<BaseEntity> {
    private BambooFragment fragment;

    public AcceptRedImpl(BambooFragment fragment) {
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
        Map<String,Object> map=new HashMap<>();
        // Read when the parameters are built, so the fragment must already hold the order id at
        // that point.
        map.put("orderId",fragment.getRedorderid());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
      fragment.AcceptRedSuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        fragment.AcceptRedSuccessFail(msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/RecvLuckyMoney";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
