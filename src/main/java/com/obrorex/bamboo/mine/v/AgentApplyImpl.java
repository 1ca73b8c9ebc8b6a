/*
 * Connects AgentApplyActivity to a presenter for the agent-apply request. It builds the request
 * from the activity's form and shows or hides the shared progress dialog. It sends the result to
 * the activity's Onsuccess and a failure to OnFail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.AgentApplyActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class AgentApplyImpl  implements ICommonView<BaseEntity> {
    private  AgentApplyActivity activity;
    public AgentApplyImpl(AgentApplyActivity activity) {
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
        // The contact name and number are read from the activity's inputs on each call, and
        // areaCode is always the fixed string "86".
        Map<String,Object> map=new HashMap<>();
        map.put("contactName",activity.getetName());
        map.put("contactNumber",activity.getIdouch());
        map.put("areaCode","86");
        return map;
    }
    @Override
    public void onCompleted(BaseEntity entity) {
        activity.Onsuccess(entity);
    }
    @Override
    public void onError(int errorcode, String code, String msg) {
        // The server message is shown as a short toast before the activity is told of the failure.
        T.showShort(getContext(),msg);
        activity.OnFail();
    }
    @Override
    public String getUrlAction() {
        return "identity/api/User/AgentApply";
    }
    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
