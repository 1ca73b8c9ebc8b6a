/*
 * Submits an AssetMove wallet request from a ContractTsferActivity, moving an amount from one
 * named account to another. The source and target names, the amount and the trade password come
 * from the activity when the map is built. The LoadingMaker dialog brackets the request. The
 * result is handed back as a plain BaseEntity to Onsuccess, or as code and message to OnFail.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.contract.ContractTsferActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class TransferConImpl implements ICommonView<BaseEntity> {
    private ContractTsferActivity activity;

    public TransferConImpl(ContractTsferActivity activity){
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
        // Both account names come from the activity, and nothing here compares them with each
        // other.
        map.put("fromAccountName",activity.getFromName());
        map.put("toAccountName",activity.getToName());
        map.put("vol",activity.getPublishVol());
        map.put("tradePassword",activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity easamaEntity) {
        activity.Onsuccess(easamaEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // errorcode is dropped; only code and msg reach the activity.
        activity.OnFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/AssetMove";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
