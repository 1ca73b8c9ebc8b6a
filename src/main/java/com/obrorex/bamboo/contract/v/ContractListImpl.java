/*
 * Fetches one page of contract orders for a ContractFragment through the ContractOrders action.
 * The fragment supplies the market type and page number each time the parameters are built, and
 * the page size is fixed at 10. Success is routed back to the fragment through SetFresh and
 * failure through SetOnerror.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.m.ContractListEntity;
import com.obrorex.bamboo.main.fragment.ContractFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ContractListImpl implements ICommonView<ContractListEntity> {

    private ContractFragment fragment;


    public ContractListImpl(ContractFragment fragment){
        this.fragment=fragment;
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
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        // The values are read on each call, so changing the fragment's page before a request moves
        // it; with getPage() at 2, the map holds contractType from getMartetType, pageSize=10 and
        // pageNo=2.
        Map<String,Object> map=new HashMap<>();
        map.put("contractType",fragment.getMartetType());
        map.put("pageSize",10);
        map.put("pageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(ContractListEntity contractListEntity) {
        fragment.SetFresh(contractListEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The numeric errorcode is dropped; only the string code and the message reach the
        // fragment.
        fragment.SetOnerror(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/ContractOrders";
    }

    @Override
    public Class<ContractListEntity> getEClass() {
        return ContractListEntity.class;
    }
}
