/*
 * Loads the planting overview from "Package/PackageOverview" without parameters and passes the
 * parsed PlanteEntity to PlanteFragment.SetFreshPlante. No progress dialog is shown, and errors
 * appear only as a toast.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.main.fragment.PlanteFragment;
import com.obrorex.bamboo.plante.m.PlanteEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class PlanteIpml implements ICommonView<PlanteEntity> {

    /**
     * The fragment gives the context through its activity and receives the overview.
     */
    private PlanteFragment fragment;

    public PlanteIpml(PlanteFragment fragment) {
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
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        // The overview request carries no parameters.
        return null;
    }

    @Override
    public void onCompleted(PlanteEntity response) {
        fragment.SetFreshPlante(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The fragment gets no failure callback; the toast is the only report.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/PackageOverview";
    }

    @Override
    public Class<PlanteEntity> getEClass() {
        return PlanteEntity.class;
    }
}
