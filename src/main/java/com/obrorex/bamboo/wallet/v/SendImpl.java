/*
 * Transfers funds out to another user. The amount, recipient, trade password and remark are read
 * from the transfer-out activity into a TransferOut request, and success or failure goes back to
 * that activity through Onsuccess or payfail. A progress dialog covers the request.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.wallet.TranferOutActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SendImpl implements ICommonView<BaseEntity> {

    private TranferOutActivity activity;

    public SendImpl(TranferOutActivity activity) {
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
        // As with the scan-pay transfer, the account name is fixed to "btt" rather than taken from
        // the screen.
        map.put("accountName", "btt");
        map.put("vol", activity.getTatalNum());
        // The recipient is sent as userName, filled from the activity's address-detail field.
        map.put("userName", activity.getAdressDetail());
        map.put("tradePassword", activity.getPassword());
        map.put("remark", activity.getRemark());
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
        return "host/api/Wallet/TransferOut";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
