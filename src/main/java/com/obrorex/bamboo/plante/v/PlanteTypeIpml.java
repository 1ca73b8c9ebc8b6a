/*
 * Fetches the package configuration from "Package/PackageConfig" for BambooFragment and hands the
 * parsed PlantTypeEntity to setPlanteType. It sends no parameters and shows no loading dialog, and
 * errors appear only as a toast.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class PlanteTypeIpml implements ICommonView<PlantTypeEntity> {

    /**
     * The fragment supplies the context through its activity and receives the configuration.
     */
    private BambooFragment fragment;

    public PlanteTypeIpml(BambooFragment fragment) {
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
        // No parameters are sent with this request.
        return null;
    }

    @Override
    public void onCompleted(PlantTypeEntity response) {
        fragment.setPlanteType(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // On failure setPlanteType is not called; only the toast reports the error.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "Host/api/Package/PackageConfig";
    }

    @Override
    public Class<PlantTypeEntity> getEClass() {
        return PlantTypeEntity.class;
    }
}
