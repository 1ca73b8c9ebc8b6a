/*
 * Submits an identity verification for RealNameVerifyActivity. The five identity fields are pulled
 * from the activity when parameters are built, the request goes to the UserIdentity endpoint, and
 * the outcome returns through the activity's Onsuccess or OnFail. The progress dialog is handled
 * through LoadingMaker, like the other views here.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RealNameImpl implements ICommonView<BaseEntity>{

   private RealNameVerifyActivity activity;

   public RealNameImpl(RealNameVerifyActivity activity){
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
        // Every value is read from the activity at call time, so the form must be filled before
        // the request is sent; the map holds whatever the getters return, null included.
        Map<String,Object> map = new HashMap<>();
        map.put("identityType",activity.getIdentityType());
        map.put("identityName",activity.getetName());
        map.put("identityNumber",activity.getIdCard());
        map.put("validDate",activity.getValidityTime());
        map.put("identityHandPhoto",activity.getHandPhoto());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        activity.Onsuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The user sees the message first, then OnFail lets the activity undo its own pending
        // state.
        T.showShort(getContext(),msg);
        activity.OnFail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/UserIdentity";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
