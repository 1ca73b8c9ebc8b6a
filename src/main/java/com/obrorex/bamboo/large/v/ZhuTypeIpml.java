/*
 * Requests the package configuration list and forwards the parsed ZhuTypeEntity to a ViewCallBack,
 * taking its Context from that callback instead of an activity. It shows no progress dialog,
 * because loading and dismiss have empty bodies.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.large.m.ZhuTypeEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class ZhuTypeIpml implements ICommonView<ZhuTypeEntity> {

    /**
     * Supplies both the Context and the success target, so this class works for any screen that
     * implements ViewCallBack.
     */
    private ViewCallBack<ZhuTypeEntity> viewCallBack;
    public ZhuTypeIpml(ViewCallBack<ZhuTypeEntity> viewCallBack) {

        this.viewCallBack=viewCallBack;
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
        return null;
    }

    @Override
    public void onCompleted(ZhuTypeEntity data) {
        viewCallBack.onSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        // Errors reach the user only as a toast; the ViewCallBack receives onSuccess but no
        // failure call.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/GetPackageConfig";
    }

    @Override
    public Class<ZhuTypeEntity> getEClass() {
        return ZhuTypeEntity.class;
    }
}
