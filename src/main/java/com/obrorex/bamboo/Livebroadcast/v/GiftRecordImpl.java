/*
 * Requests one page of the gift bill for GiftRecordActivity. The page number is read from the
 * activity on every call, so paging follows the activity's own counter. Each GiftRecordEntity page
 * is handed to setfresh.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.GiftRecordActivity;
import com.obrorex.bamboo.Livebroadcast.m.GiftRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class GiftRecordImpl implements ICommonView<GiftRecordEntity> {
    private GiftRecordActivity activity;

    public GiftRecordImpl(GiftRecordActivity activity) {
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
        // pageSize is sent as the string "15", while pageNo keeps whatever type getPage returns;
        // OprateListImpl, by contrast, sends its page size as the int 10.
        parameters.put("pageSize", "15");
        parameters.put("pageNo", activity.getPage());
        return parameters;
    }

    @Override
    public void onCompleted(GiftRecordEntity e) {
        activity.setfresh(e);
    }

    @Override
    public void onError(int errorCode, String code, String errorMsg) {
        // setfresh is not called on failure, so it runs only for pages that loaded; only errorMsg
        // is passed on here.
        T.showShort(getContext(), errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetGiftBill";
    }


    @Override
    public Class<GiftRecordEntity> getEClass() {
        return GiftRecordEntity.class;
    }
}
