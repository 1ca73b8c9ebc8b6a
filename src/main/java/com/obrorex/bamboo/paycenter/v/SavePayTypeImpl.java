/*
 * Backs AddPayTypeActivity for saving, updating and deleting a payment entry. Save parameters come
 * from getPayParameters, the delete request carries only the payment id, and each of the three
 * operations has its own action path. A completed save closes the activity, errors become short
 * toasts, and the shared progress dialog is shown and dismissed around requests.
 */
package com.obrorex.bamboo.paycenter.v;

import android.content.Context;

import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class SavePayTypeImpl implements SavePayView {

    private AddPayTypeActivity activity;

    public SavePayTypeImpl(AddPayTypeActivity activity) {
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
        return activity.getPayParameters();
    }

    @Override
    public void onCompleted(SavePayTypeEntity entity) {
        // Closes the screen without reading the entity, so any data in the save response is
        // dropped.
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/SetUserPayment";
    }

    @Override
    public Class<SavePayTypeEntity> getEClass() {
        return SavePayTypeEntity.class;
    }

    @Override
    public Map<String, Object> getDeleteParameters() {
        Map<String,Object> map = new HashMap<>();
        // The single key paymentId tells the delete request which entry to remove.
        map.put("paymentId",activity.getUserPaymentId());
        return map;
    }

    @Override
    public String getDeleteUrlAction() {
        return "identity/api/User/DeleteUserPayment";
    }

    @Override
    public String getUpdateUrlAction() {
        return "identity/api/User/UpdateUserPayment";
    }
}
