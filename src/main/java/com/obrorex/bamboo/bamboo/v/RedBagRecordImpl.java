/*
 * Pages through sent or received red bag records for RedBagRecordActivity. The activity chooses
 * both the page number and the list, through getPage and getRestype. Results go to setRefrsh. A
 * failure shows a toast of the message and also calls OnListFail.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.RedBagRecordActivity;
import com.obrorex.bamboo.bamboo.m.RedBagRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RedBagRecordImpl implements ICommonView<RedBagRecordEntity> {
    private RedBagRecordActivity activity;

    public RedBagRecordImpl(RedBagRecordActivity activity) {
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
        // year and pageSize are constant strings. Only pageNo, taken from the activity, changes
        // between requests: for example 1, then 2, each with pageSize 10.
        map.put("year","2020");
        map.put("pageSize","10");
        map.put("pageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(RedBagRecordEntity data) {
        activity.setRefrsh(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        activity.OnListFail();
    }

    @Override
    public String getUrlAction() {
        // Only the exact string "send" picks the send record path. Any other value, including a
        // different letter case, picks the receive path, and a null getRestype() throws
        // NullPointerException.
        if(activity.getRestype().equals("send")){
            return "host/api/Wallet/LuckyMoneySendRecord";
        }else {
            return "host/api/Wallet/LuckyMoneyRecvRecord";
        }
    }

    @Override
    public Class<RedBagRecordEntity> getEClass() {
        return RedBagRecordEntity.class;
    }
}
