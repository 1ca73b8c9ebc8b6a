/*
 * Tied to PlanteRecordActivity for the package-lord-info request. It sends a one-entry parameter
 * map and parses the reply as PlanteLeaderEntity. It shows error messages as short toasts, and the
 * progress dialog and the toasts use the activity as their Context.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.m.PlanteLeaderEntity;
import com.obrorex.bamboo.plante.PlanteRecordActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取记录
 */

public class LordRecordImpl implements ICommonView<PlanteLeaderEntity>{
    private PlanteRecordActivity activity;

    public LordRecordImpl(PlanteRecordActivity activity) {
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
        // A new map is built on each call and holds only the type entry.
        Map<String,Object> map=new HashMap<>();
        map.put("type","");
        return map;
    }

    @Override
    public void onCompleted(PlanteLeaderEntity entity) {
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only the toast appears on failure; neither dismiss() nor an activity callback runs.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/PackageLordInfo";
    }

    @Override
    public Class<PlanteLeaderEntity> getEClass() {
        return PlanteLeaderEntity.class;
    }
}
