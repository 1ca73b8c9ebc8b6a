/*
 * Adapts RecordFragment to the common view contract for the paged transfer list request. The
 * fragment supplies the coin name, direction and page number, results go back to it through
 * setfresh, and errors show only a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.fragment.RecordFragment;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class BambRecordImpl implements ICommonView<BambCodeEntity> {

    private RecordFragment fragment;

    public BambRecordImpl(RecordFragment fragment) {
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
        // Fragment.getActivity returns null when the fragment is not attached, and both the
        // progress dialog and the toasts receive this value.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        map.put("accountName",fragment.getCoinName());
        map.put("transferDirect",fragment.getDirect());
        // Page size is fixed at 15 and sent as a string. The page number is read from the fragment
        // on each call, so the fragment must advance its page before each new request.
        map.put("pageSize","15");
        map.put("pageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(BambCodeEntity entity) {
        fragment.setfresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors only show the server message as a toast, and the fragment gets no callback on
        // failure.
        T.showShort(getContext(),msg);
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
