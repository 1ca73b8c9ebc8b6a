/*
 * Fetches the planting configuration from "api/Config/PlantingConfig" without parameters. The
 * parsed PlantConfigEntity goes to a ViewCallBack, which also supplies the context. No loading
 * indicator is shown.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.plante.m.PlantConfigEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class PlanteConfigIpml implements ICommonView<PlantConfigEntity> {

    /**
     * Any screen that implements ViewCallBack can host this request, not one fixed class.
     */
    private ViewCallBack<PlantConfigEntity> viewCallBack;

    public PlanteConfigIpml(ViewCallBack<PlantConfigEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // No request parameters are sent.
        return null;
    }

    @Override
    public void onCompleted(PlantConfigEntity response) {
        viewCallBack.onSuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        // Only the message is shown; the callback gets no failure notice.
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Config/PlantingConfig";
    }

    @Override
    public Class<PlantConfigEntity> getEClass() {
        return PlantConfigEntity.class;
    }
}
