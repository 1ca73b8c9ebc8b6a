/*
 * Carries a product-removal request for OprateGoodsActivity. It supplies the endpoint path, the
 * BaseEntity reply type and a parameter map. That map holds the activity's checked list and the
 * room id from the activity's launch intent. A successful reply goes back to the activity through
 * setOnSueccess. An error only passes on its message, so the activity itself is never told of a
 * failure.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.OprateGoodsActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public  class DeleteListImpl implements ICommonView<BaseEntity> {
    private OprateGoodsActivity activity;

    public DeleteListImpl( OprateGoodsActivity activity) {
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
        parameters.put("list",activity.getChecklist());
        // roomNumber is read from the "roomid" intent extra; if the activity was started without
        // that extra, null is still put into the map under this key.
        parameters.put("roomNumber",activity.getIntent().getStringExtra("roomid"));
        return parameters;
    }

    @Override
    public void onCompleted(BaseEntity e) {
        activity.setOnSueccess(e);
    }

    @Override
    public void onError(int errorCode, String code,String errorMsg) {
        T.showShort(getContext(),errorMsg);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/DelProduct";
    }


    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
