/*
 * Sends the same Digout request as DigedImpl, but for DigRemindActivity. The activity supplies the
 * order id and trade password, serves directly as the context for the dialog and toast, and
 * receives Onsuccess or Onfail.
 */
package com.obrorex.bamboo.plante.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.DigRemindActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class DigedRemindImpl implements ICommonView<BaseEntity> {

    /**
     * The activity is both the source of the request values and the receiver of the result.
     */
    private DigRemindActivity activity;

    public DigedRemindImpl(DigRemindActivity activity) {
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
        // The activity is itself a Context, so no lookup through a fragment is needed.
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Both values are read fresh on each call, so the activity must hold the order id and
        // password before the request begins.
        map.put("orderId", activity.getPlantingid());
        map.put("tradePassword", activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity response) {
        activity.Onsuccess(response);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        // Only msg is shown; errorcode and code do not reach Onfail.
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Package/Digout";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
