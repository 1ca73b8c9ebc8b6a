/*
 * View side of the plan-state request for PlanFragment. It names the Index endpoint and the
 * PlanStateEntity type, and passes a successful result to fragment.SetFresh. On error it toasts
 * the message and then calls fragment.Setfail.
 */
package com.obrorex.bamboo.plan.v;

import android.content.Context;

import com.obrorex.bamboo.main.fragment.PlanFragment;
import com.obrorex.bamboo.plan.m.PlanStateEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * Fetches the plan state silently (the fragment shows its own refresh spinner), with no parameters.
 */
public class PlanStateImpl implements ICommonView<PlanStateEntity> {

    private PlanFragment fragment;

    public PlanStateImpl(PlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        // The fragment's host activity, looked up on each call rather than stored.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        // PlanStatePresnter posts without a body and never calls this, so null goes nowhere.
        return null;
    }

    @Override
    public void onCompleted(PlanStateEntity response) {
        fragment.SetFresh(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        fragment.Setfail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/PovertyAssist/Index";
    }

    @Override
    public Class<PlanStateEntity> getEClass() {
        return PlanStateEntity.class;
    }
}
