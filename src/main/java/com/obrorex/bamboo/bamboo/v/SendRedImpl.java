/*
 * Creates a red bag order from SendRedActivity's form. All five parameters (order type, total,
 * friends, trade password and remark) are read from the activity when the map is built. The
 * request goes to the create lucky money path, and a BaseEntity result goes to Onsuccess. Errors
 * go to payfail with both code and message, and no toast is shown here.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.SendRedActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SendRedImpl implements ICommonView<BaseEntity> {
    private SendRedActivity activity;

    public SendRedImpl(SendRedActivity activity) {
        this.activity=activity;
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
        Map<String,Object> map=new HashMap<>();
        map.put("orderType",activity.getOrderType());
        // Key names and getter names differ here: totalVol comes from getTatalNum and friends from
        // getContent. A rename on one side must be matched on the other.
        map.put("totalVol",activity.getTatalNum());
        map.put("friends",activity.getContent());
        map.put("tradePassword",activity.getPassword());
        map.put("remark",activity.getRemark());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Onsuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.payfail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/CreateLuckyMoney";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
