/*
 * Links the sales-record screen to a paged list request. The interface methods supply the relative
 * URL, a two-entry page map and the result class. The parsed SellRecordEntity is handed to
 * SellRecordActivity.SetListSuccess, and LoadingMaker shows and hides a progress dialog around the
 * call.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.SellRecordActivity;
import com.obrorex.bamboo.Livebroadcast.m.SellRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SellRecordImpl implements ICommonView<SellRecordEntity> {
    private SellRecordActivity activity;

    public SellRecordImpl(SellRecordActivity activity) {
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
        // Only paging is sent, with no product filter. pageSize is the string "15" and pageNo
        // comes from the activity, so page 2 asks for rows 16 to 30.
        map.put("pageSize", "15");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(SellRecordEntity object) {
        activity.SetListSuccess(object);
    }

    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        // A failure only shows the cause text, so the activity's list and page counter stay as
        // they were.
        T.showShort(getContext(),cause);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetLiveShopBill";
    }

    @Override
    public Class<SellRecordEntity> getEClass() {
        return SellRecordEntity.class;
    }
}
