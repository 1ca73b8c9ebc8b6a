/*
 * Sends an ESignIdentity request with the name and ID number read from an EsignIdentityActivity.
 * The activity acts as context for the LoadingMaker progress dialog. On success the BaseEntity
 * goes to Onsuccess. On error the message is first passed to T.showShort, and then OnFail is
 * called without any error details.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.contract.EsignIdentityActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class EsignImpl implements ICommonView<BaseEntity> {
    private EsignIdentityActivity activity;

    public EsignImpl(EsignIdentityActivity activity){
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
        // Both values are read when the map is built, so edits made in the activity up to that
        // moment are included.
        map.put("identityName", activity.getTrueName());
        map.put("identityNumber", activity.getTrueID());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
        activity.Onsuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        // OnFail runs after the message call and receives neither code nor msg.
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/ESignIdentity";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
