/*
 * Publishes an OTC entrust. The activity's form values are packed into a request map for the
 * CreateEntrust endpoint, and the outcome is routed back to the same activity. A progress dialog
 * bound to the activity spans the request through loading and dismiss, and the result is parsed as
 * a plain BaseEntity.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.PublishTraderActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcPublishImpl implements ICommonView<BaseEntity> {
    private PublishTraderActivity activity;

    public OtcPublishImpl(PublishTraderActivity activity) {
        this.activity = activity;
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
        // A new map is built on each call, so every request reads the activity's current
        // direction, coin, volumes, overflow and trade password at that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("direct", activity.getDirect());
        map.put("accountName", activity.getSelectCoin());
        map.put("publishVol", activity.getPublishVol());
        map.put("minVol", activity.getMinVol());
        map.put("maxVol", activity.getMaxVol());
        map.put("overFlow", activity.getOverFlow());
        map.put("tradePassword", activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
        activity.Onsuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only the string code and the message reach the activity; the integer errorcode is
        // dropped.
        activity.OnFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/CreateEntrust";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
