/*
 * Acts as the view for PaperOrderPresnter inside CaptureQrActivity. It requests the paper machine
 * config using the machine id and paper type held by the activity. It gives any PaperOrderEntity
 * it receives straight to the activity. Errors appear as a toast.
 */
package com.obrorex.bamboo.shop.v;

import android.content.Context;

import com.obrorex.bamboo.shop.m.PaperOrderEntity;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PaperOrderIpml implements ICommonView<PaperOrderEntity> {

    private CaptureQrActivity activity;
    public PaperOrderIpml(CaptureQrActivity OrderPaycenterActivity) {
        this.activity = OrderPaycenterActivity;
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
        Map<String, Object> map = new HashMap<>();

        // Both values are read from the activity at the moment the request is built, so they must
        // be set before the presenter is called.
        map.put("mid", activity.getMid());
        map.put("type", activity.getPaperType());
        return map;
    }

    @Override
    public void onCompleted(PaperOrderEntity entity) {
       // The result is passed through unchanged, and the activity decides what happens next.
       activity.OnSucccess(entity);
    }

    @Override
    public void onError(int errorcode, String Code, String msg) {
        // Only the message text is shown to the user.
        T.showShort(getContext(), msg);

    }


    @Override
    public String getUrlAction() {
        return "host/api/Mall/PaperMachineConfig";
    }

    @Override
    public Class<PaperOrderEntity> getEClass() {
        return PaperOrderEntity.class;
    }
}
