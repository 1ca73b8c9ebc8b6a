/*
 * Describes one request and its handling: the LuckyLordInfo URL action, no parameters, and
 * LuckLeaderEntity as the response class. The parsed entity goes to activity.setDate and an error
 * message to a short toast, while loading and dismiss show and hide a progress dialog.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.fragment.LuckLeaderActivity;
import com.obrorex.bamboo.mine.m.LuckLeaderEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * 幸运领导者数据
 */
public class LuckLeaderIpml implements ICommonView<LuckLeaderEntity> {

    private LuckLeaderActivity activity;

    public LuckLeaderIpml(LuckLeaderActivity activity) {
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
        // No parameters are supplied; null is returned, not an empty map.
        return null;
    }

    @Override
    public void onCompleted(LuckLeaderEntity entity) {
        activity.setDate(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/LuckyLordInfo";
    }

    @Override
    public Class<LuckLeaderEntity> getEClass() {
        return LuckLeaderEntity.class;
    }
}
