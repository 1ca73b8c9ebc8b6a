/*
 * Requests MyContractInfo on behalf of a ViewCallBack, taking context from the callback and
 * passing a decoded MyContractInfoEntity to its onSuccess. Unlike every other class in this
 * package, it shows no progress dialog, because loading and dismiss are empty.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.m.MyContractInfoEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class MyContractInfoIpml implements ICommonView<MyContractInfoEntity> {
    private ViewCallBack<MyContractInfoEntity> viewCallBack;

    public MyContractInfoIpml(ViewCallBack<MyContractInfoEntity> viewCallBack){
        this.viewCallBack=viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameters are built; the method returns null and does not ask the callback.
        return null;
    }

    @Override
    public void onCompleted(MyContractInfoEntity myContractInfoEntity) {
        viewCallBack.onSuccess(myContractInfoEntity);

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The only step is the empty dismiss, so the callback never hears of a failure and
        // errorcode, code and msg are all dropped.
        dismiss();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/MyContractInfo";
    }

    @Override
    public Class<MyContractInfoEntity> getEClass() {
        return MyContractInfoEntity.class;
    }
}
