/*
 * Carries a gift purchase for BuyGiftActivity. The gift id, quantity and password are read from
 * the activity each time getParameters runs, so they must be set before the request is built. Both
 * the BaseEntity reply and any error are handed back to the activity.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.BuyGiftActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class GiftBuyImpl implements ICommonView<BaseEntity> {
    private BuyGiftActivity activity;

    public GiftBuyImpl(BuyGiftActivity activity) {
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
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("giftId",activity.getGiftId());
        // accountName is the fixed string "btt" on every purchase; it is not read from the
        // activity.
        parameters.put("accountName","btt");
        parameters.put("buyCount",activity.getBuyQuatity());
        parameters.put("tradePassword",activity.getPassword());
        return parameters;
    }

    @Override
    public void onCompleted(BaseEntity e) {
        activity.Onsuccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        // Unlike most views here, a failure is passed to the activity with both the server code
        // string and the message, and OnFail decides what to show; the numeric errorCode is
        // dropped.
        activity.OnFail(code,errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/BuyGift";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
