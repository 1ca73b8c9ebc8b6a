/*
 * Submits a new large entrust from PublishLargeActivity, gathering direction, volume, price,
 * package fields, exchange name and trade password from the activity into one request. Onsuccess
 * receives the BaseEntity. Errors go to OnFail with both code and message, and this class shows no
 * toast, so any message the user sees comes from the activity.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.large.PublishLargeActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LargePublicImpl implements ICommonView<BaseEntity> {
    private PublishLargeActivity activity;


    public LargePublicImpl(PublishLargeActivity activity) {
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
        // Every value is read from the activity when the map is built, so its inputs must be
        // filled before the request; "accountName" is always the literal "btt".
        map.put("direct",activity.getDirect());
        map.put("accountName","btt");
        map.put("publishVol",activity.getPublishVol());
        map.put("price",activity.getPrice());
        map.put("packageId",activity.getpackageId());
        map.put("packageName",activity.getpackageName());
        map.put("exName",activity.getexName());
        map.put("packageOrderId",activity.getpackageOrderId());
        // The trade password travels in the same map as the entrust fields, so anything that logs
        // or stores this map also exposes it.
        map.put("tradePassword",activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.OnFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/CreateBigEntrust";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
