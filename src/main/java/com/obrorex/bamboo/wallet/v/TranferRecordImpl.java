/*
 * Loads one page of the wallet transfer history. The activity supplies the direction and page
 * number, the TransferList result is handed to setfresh, and errors appear only as a toast. A
 * progress dialog on the activity covers each page load.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.TranferRecordActivity;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class TranferRecordImpl implements ICommonView<BambCodeEntity> {
    private TranferRecordActivity activity;

    public TranferRecordImpl(TranferRecordActivity activity) {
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
        // A fresh map on each call means every page request picks up the activity's current
        // direction and page.
        Map<String, Object> map = new HashMap<>();
        map.put("accountName", "");
        map.put("transferDirect", activity.getDirect());
        // The page size is fixed at ten and sent as a string; the activity chooses only which
        // page, through getPage.
        map.put("pageSize", "10");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(BambCodeEntity bambCodeEntity) {
        activity.setfresh(bambCodeEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/TransferList";
    }

    @Override
    public Class<BambCodeEntity> getEClass() {
        return BambCodeEntity.class;
    }
}
