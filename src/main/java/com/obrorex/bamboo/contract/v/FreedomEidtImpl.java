/*
 * Backs three actions on a FreedomEditActivity: FreeOrderTake through getUrlAction, FreeOrderEdit
 * through getEidtUrlAction and FreeOrderComfirm through getComfirmUrlAction. getParameters gathers
 * the full order fields from the activity, while getComfirmParameters carries only the contract
 * id. All three actions share one result type, PublishSuccessEntity, and one pair of outcome
 * handlers, Onsuccess and OnFail, so the callback alone does not tell the activity which action
 * finished.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.FreedomEditActivity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.widget.LoadingMaker;

import java.util.HashMap;
import java.util.Map;

public class FreedomEidtImpl implements FreedomEidtView {
    private FreedomEditActivity activity;

    public FreedomEidtImpl(FreedomEditActivity activity){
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
        // All six values are read from the activity each time the map is built; malls receives
        // whatever object getProvidelist returns, placed in the map without conversion.
        map.put("limitMonth",activity.getLimitmonth());
        map.put("locationId",activity.getLocationid());
        map.put("totalFee",activity.getPublishVol());
        map.put("malls",activity.getProvidelist());
        map.put("extra",activity.getEditContent());
        map.put("contractId",activity.getContractid());
        return map;
    }

    @Override
    public Map<String, Object> getComfirmParameters() {
        Map<String,Object> map=new HashMap<>();
        // A subset of getParameters holding only contractId, read again on each call.
        map.put("contractId",activity.getContractid());
        return map;
    }

    @Override
    public void onCompleted(PublishSuccessEntity publishSuccessEntity) {
        activity.Onsuccess(publishSuccessEntity);
    }

    @Override
    public String getEidtUrlAction() {
        return "host/api/Contract/FreeOrderEdit";
    }

    @Override
    public String getComfirmUrlAction() {
        return "host/api/Contract/FreeOrderComfirm";
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // errorcode is dropped; the activity gets only the string code and the message.
        activity.OnFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/FreeOrderTake";
    }

    @Override
    public Class<PublishSuccessEntity> getEClass() {
        return PublishSuccessEntity.class;
    }
}
