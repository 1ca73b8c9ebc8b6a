/*
 * Acts as the view for PaperPayPresnter inside PaperPayActivity and builds the paper purchase
 * request. Type, machine id and trade password come from the activity. The outcome goes back to
 * the activity through Onsuccess or payfail. The presenter opens and closes the progress dialog
 * around the call through loading and dismiss here.
 */
package com.obrorex.bamboo.shop.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.shop.PaperPayActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PaperPayIpml implements ICommonView<BaseEntity> {

    private PaperPayActivity activity;
    public PaperPayIpml(PaperPayActivity OrderPaycenterActivity) {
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

        map.put("type", activity.getType());
        map.put("mid",activity.getMid());
        // The trade password is read from the activity when the map is built, so it must be
        // entered first.
        map.put("tradePassword",activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
       // By the time this runs, the presenter has already dismissed the progress dialog.
       activity.Onsuccess(entity);
    }

    @Override
    public void onError(int errorcode, String Code, String msg) {
        // Failure is handed to the activity with only the message, and errorcode and Code are
        // dropped.
        activity.payfail(msg);

    }


    @Override
    public String getUrlAction() {
        return "host/api/Mall/PaperBuy";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
