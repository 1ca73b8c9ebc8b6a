/*
 * Drives the OfficialOrderDetail request for an OfficialDetailActivity. The activity serves as
 * context, and its contract id is the single request parameter. The decoded ContractDetailEntity
 * goes back to the activity through SetRefresh. Progress is shown and hidden through LoadingMaker,
 * and a failure only passes its message to T.showShort.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.OfficialDetailActivity;
import com.obrorex.bamboo.contract.m.ContractDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ContractDetailImpl implements ICommonView<ContractDetailEntity> {

    private OfficialDetailActivity activity;

    public ContractDetailImpl(OfficialDetailActivity activity) {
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
        // A fresh map is built on each call, so the id is read from the activity when the request
        // is made; if getContractid() returns "42", the map is {contractId=42}.
        map.put("contractId", activity.getContractid());
        return map;
    }

    @Override
    public void onCompleted(ContractDetailEntity contractDetailEntity) {
        activity.SetRefresh(contractDetailEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The activity is not notified of errors, so SetRefresh is its only callback from this
        // class.
        T.showShort(getContext(),msg);

    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/OfficialOrderDetail";
    }

    @Override
    public Class<ContractDetailEntity> getEClass() {
        return ContractDetailEntity.class;
    }
}
