/*
 * Serves two actions for a PublishFreedomActivity: FindTaker, looked up by phoneNumber, and
 * FreeOrderCreate, exposed through getPublishUrlAction. Both results are FindTakerEntity, but they
 * reach different activity methods: a lookup result goes to setFresh and a publish result goes to
 * Onsuccess. The same getParameters and onError serve both actions, because FindTakerView adds no
 * separate parameter or error method for publishing.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.PublishFreedomActivity;
import com.obrorex.bamboo.contract.m.FindTakerEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class FindTakerImpl implements FindTakerView {
    private PublishFreedomActivity activity;

    public FindTakerImpl(PublishFreedomActivity activity){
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
        // The key is phoneNumber, but the value comes from the activity's getAccount.
        map.put("phoneNumber", activity.getAccount());
        return map;
    }

    @Override
    public void onCompleted(FindTakerEntity findTakerEntity) {
        activity.setFresh(findTakerEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors from either action end here and pass only msg on; the activity itself is not
        // notified.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/FindTaker";
    }

    @Override
    public Class<FindTakerEntity> getEClass() {
        return FindTakerEntity.class;
    }

    @Override
    public void onPublishCompleted(FindTakerEntity findTakerEntity) {
        activity.Onsuccess(findTakerEntity);
    }

    @Override
    public String getPublishUrlAction() {
        return "host/api/Contract/FreeOrderCreate";
    }
}
