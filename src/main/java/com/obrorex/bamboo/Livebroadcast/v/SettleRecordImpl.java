/*
 * Loads the settlement history page by page for SettleRecordActivity. The interface methods supply
 * the relative URL, a page map and the result class. Each parsed SettleRecordEntity is passed to
 * setfresh, and an error only shows its cause as a toast, so the activity's page counter is left
 * unchanged.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.SettleRecordActivity;
import com.obrorex.bamboo.Livebroadcast.m.SettleRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SettleRecordImpl implements ICommonView<SettleRecordEntity> {
    private SettleRecordActivity activity;

    public SettleRecordImpl(SettleRecordActivity activity) {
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
        Map<String, Object> map = new HashMap<>();
        // pageSize is the string "15" and pageNo is taken from the activity's getPage, so the
        // activity's counter decides which record block is fetched.
        map.put("pageSize", "15");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(SettleRecordEntity object) {
        activity.setfresh(object);
    }

    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        T.showShort(getContext(),cause);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/ApplyBill";
    }

    @Override
    public Class<SettleRecordEntity> getEClass() {
        return SettleRecordEntity.class;
    }
}
