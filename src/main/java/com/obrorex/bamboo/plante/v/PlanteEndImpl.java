/*
 * Submits a planting request to "Package/Planing" from PlanteEndActivity. It sends the volume,
 * trade password, exName and package id, all read from the activity. A progress dialog covers the
 * call. Success and failure both go back to the activity, and on failure it receives the error
 * code and message.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.PlanteEndActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PlanteEndImpl implements ICommonView<BaseEntity> {

    private PlanteEndActivity activity;

    public PlanteEndImpl(PlanteEndActivity activity) {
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
        // All four values are read when the map is built, so the activity must have them ready
        // before the request starts.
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
        // No toast is shown here; the activity receives code and msg and decides how to report
        // them, while errorcode is dropped.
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
