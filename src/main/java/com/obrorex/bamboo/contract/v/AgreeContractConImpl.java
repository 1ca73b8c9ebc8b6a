/*
 * Adapts a ContractFragment to ICommonView for the AgreeContract action. The fragment's host
 * activity is the context for the LoadingMaker progress dialog. The reply is decoded as
 * AgreeProtocalEntity and passed to the fragment's SetAgreeSuccess.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.contract.m.AgreeProtocalEntity;
import com.obrorex.bamboo.main.fragment.ContractFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class AgreeContractConImpl implements ICommonView<AgreeProtocalEntity> {
    private ContractFragment fragment;

    public AgreeContractConImpl(ContractFragment fragment){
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
        // Returns the fragment's host activity, which is null while the fragment is detached;
        // loading and onError both use this value.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameters are built here; the method returns null rather than a map.
        return null;
    }

    @Override
    public void onCompleted(AgreeProtocalEntity agreeProtocalEntity) {
        fragment.SetAgreeSuccess(agreeProtocalEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only msg is passed on; errorcode and code are dropped, and the fragment is not told of
        // the failure.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Contract/AgreeContract";
    }

    @Override
    public Class<AgreeProtocalEntity> getEClass() {
        return AgreeProtocalEntity.class;
    }
}
