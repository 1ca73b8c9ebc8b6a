/*
 * Pages through AssetMoveOrder records for a TranferDetailActivity. Each request asks for the
 * activity's current page with a page size of 15, and the decoded TransferRecordEntity goes to
 * SetFresh. An error only passes its message to T.showShort, so the activity is not told that a
 * page failed.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.TranferDetailActivity;
import com.obrorex.bamboo.contract.m.TransferRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class TransferRecordImpl implements ICommonView<TransferRecordEntity> {

   private TranferDetailActivity activity;

   public TransferRecordImpl(TranferDetailActivity activity){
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
        Map<String, Object> map = new HashMap<>();
        // The keys here start with capitals, and the page size is the string "15" rather than the
        // integer used in ContractListImpl; with getPage() at 3, the map is {PageSize="15",
        // PageNo=3}.
        map.put("PageSize","15");
        map.put("PageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(TransferRecordEntity transferRecordEntity) {
         activity.SetFresh(transferRecordEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/AssetMoveOrder";
    }

    @Override
    public Class<TransferRecordEntity> getEClass() {
        return TransferRecordEntity.class;
    }
}
