/*
 * Sends the same "Package/Planing" request as PlanteEndImpl, with the same four fields, but for
 * PlanteActivity. The volume, trade password, exName and package id come from the activity. A
 * progress dialog covers the call, and the result goes to Onsuccess or OnFail.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.PlanteActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PlanteProvideImpl implements ICommonView<BaseEntity> {

    /**
     * The activity is the context, the source of the parameters and the handler of the result.
     */
    private PlanteActivity activity;

    public PlanteProvideImpl(PlanteActivity activity) {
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
        Map<String, Object> map = new HashMap<String, Object>();
        // Each value is read from the activity when the map is built; the keys are the same as in
        // PlanteEndImpl, which calls the same endpoint.
        map.put("vol", activity.GetVol());
        map.put("tradePassword", activity.getPassword());
        map.put("exName", activity.getExName());
        map.put("packageId", activity.getPlantplanid());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity response) {
        activity.Onsuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // No toast here; the activity receives code and msg, and errorcode is not passed on.
        activity.OnFail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/Planing";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
