/*
 * Serves SearchResultActivity with two requests through one OprateListView. The ICommonView half
 * runs a paged product search by keyword. The extra methods describe a second call that inserts
 * the checked products into the room named by the "roomid" intent extra. Both replies are typed
 * LiveGoodsEntity but go to different methods: SetListSuccess for search pages and setOnSueccess
 * for the insert.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.SearchResultActivity;
import com.obrorex.bamboo.Livebroadcast.m.LiveGoodsEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class OprateListImpl implements OprateListView {
    private SearchResultActivity activity;

    public OprateListImpl(SearchResultActivity activity) {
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
        parameters.put("word", activity.getWord());
        // isForAgent is fixed to false and pageSize to 10 for every search, so only word and
        // pageNo change between calls.
        parameters.put("isForAgent", false);
        parameters.put("pageNo", activity.getPage());
        parameters.put("pageSize", 10);
        return parameters;
    }

    @Override
    public void onCompleted(LiveGoodsEntity e) {
        activity.SetListSuccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        T.showShort(getContext(),errorMsg);
    }

    @Override
    public String getUrlAction() {
        // The search path starts with "host", while the insert path below starts with "Live1", so
        // the two calls use different path prefixes.
        return "host/api/Mall/LikeSearch";
    }

    @Override
    public Class<LiveGoodsEntity> getEClass() {
        return LiveGoodsEntity.class;
    }

    @Override
    public Map<String, Object> getOprateParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("list", activity.getChecklist());
        // The map has the same keys as DeleteListImpl's parameters, so insert and delete send the
        // checked list and room id in the same shape.
        parameters.put("roomNumber", activity.getIntent().getStringExtra("roomid"));
        return parameters;
    }

    @Override
    public void onOprateCompleted(LiveGoodsEntity e) {
        activity.setOnSueccess(e);
    }

    @Override
    public String getAddUrlAction() {
        return "Live1/api/Live/InsertProduct";
    }


}
