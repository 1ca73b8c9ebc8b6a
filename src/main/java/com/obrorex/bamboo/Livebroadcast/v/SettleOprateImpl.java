/*
 * Submits a settlement request for the gifts chosen in GiftSettleActivity, together with the trade
 * password. Both values are read from the activity when the map is built. Success goes to
 * OnSuccess. A failure shows the cause and then calls OnFail, so the activity is told about the
 * outcome either way.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.GiftSettleActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SettleOprateImpl implements ICommonView<BaseEntity> {
    private GiftSettleActivity activity;

    public SettleOprateImpl(GiftSettleActivity activity) {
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
        return this.activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String , Object> map = new HashMap<>();
        // The gift list object is put into the map as it is. How it is serialized depends on the
        // request layer, not on this class.
        map.put("list",activity.getGiftList());
        map.put("tradePassword",activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity object) {
        activity.OnSuccess(object);
    }

    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        T.showShort(getContext(),cause);
        // This runs after the toast, so the activity can reset its state once the user has seen
        // the message.
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/ApplyBalance";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
