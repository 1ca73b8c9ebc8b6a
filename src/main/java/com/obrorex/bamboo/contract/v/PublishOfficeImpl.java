/*
 * Submits an OfficialOrderCreate request from a PublishOfficialActivity. Six values are read from
 * the activity when the map is built: limitMonth, malls, totalFee, locationId, signPath and
 * tradePassword. The LoadingMaker progress dialog brackets the call. The outcome goes back to the
 * activity either as Onsuccess with a PublishSuccessEntity or as OnFail with the string code and
 * message.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.PublishOfficialActivity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PublishOfficeImpl implements ICommonView<PublishSuccessEntity> {
    private PublishOfficialActivity activity;

    public PublishOfficeImpl(PublishOfficialActivity activity){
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
        Map<String, Object> map = new HashMap<>();
        // Each getter is called once per build, so the map reflects the activity's fields at that
        // moment; no value is checked or converted here.
        map.put("limitMonth", activity.getLimitmonth());
        map.put("malls",activity.getProvidelist());
        map.put("totalFee",activity.getPublishVol());
        map.put("locationId",activity.getLocationid());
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
        return "host/api/Contract/OfficialOrderCreate";
    }

    @Override
    public Class<PublishSuccessEntity> getEClass() {
        return PublishSuccessEntity.class;
    }
}
