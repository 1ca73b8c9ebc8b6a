/*
 * Sends a scan-to-pay transfer. The activity supplies the amount, the target house id and the
 * trade password, which go to ScanPay, and the BaseEntity result or the failure code and message
 * are returned to the activity. A progress dialog is shown for the duration.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.TranferPayOutActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PayOutImpl implements ICommonView<BaseEntity> {

    private TranferPayOutActivity activity;

    public PayOutImpl(TranferPayOutActivity activity) {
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
        Map<String, Object> map = new HashMap<>();
        // The account name is fixed to "btt", so the activity has no say in which account pays.
        map.put("accountName", "btt");
        map.put("vol", activity.getTatalNum());
        // The recipient is sent under houseId, taken from the activity's getToUserName.
        map.put("houseId", activity.getToUserName());
        map.put("tradePassword", activity.getPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
        activity.Onsuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.payfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/ScanPay";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
