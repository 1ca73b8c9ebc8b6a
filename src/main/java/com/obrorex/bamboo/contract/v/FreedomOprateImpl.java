/*
 * Serves two actions for a FreedomDetailActivity: FreeOrderPay through getUrlAction and
 * FreeOrderMakerSign through getSignUrlAction. Each action has its own parameter map, and both
 * maps are built from the activity's contract id and sign path. The pay map also carries the trade
 * password. Both actions report through the same Onsuccess and OnFail activity methods with a
 * PublishSuccessEntity result.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.FreedomDetailActivity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class FreedomOprateImpl implements FreedomOprateView {
    private FreedomDetailActivity activity;

    public FreedomOprateImpl(FreedomDetailActivity activity){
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
        // This map holds the same two entries as getSignParameters plus tradePassword; with
        // contract id "7", the map is {contractId=7, signPath=<getsignPath>,
        // tradePassword=<getPassword>}.
        map.put("contractId",activity.getContractid());
        map.put("signPath",activity.getsignPath());
        map.put("tradePassword",activity.getPassword());
        return map;
    }



    @Override
    public void onCompleted(PublishSuccessEntity publishSuccessEntity) {
        activity.Onsuccess(publishSuccessEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // errorcode is dropped; only code and msg reach the activity.
        activity.OnFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/FreeOrderPay";
    }

    @Override
    public Class<PublishSuccessEntity> getEClass() {
        return PublishSuccessEntity.class;
    }

    @Override
    public Map<String, Object> getSignParameters() {
        // This map omits tradePassword, so a change to the shared keys has to be made here and in
        // getParameters alike.
        Map<String,Object> map=new HashMap<>();
        map.put("contractId",activity.getContractid());
        map.put("signPath",activity.getsignPath());
        return map;
    }

    @Override
    public String getSignUrlAction() {
        return "host/api/Contract/FreeOrderMakerSign";
    }
}
