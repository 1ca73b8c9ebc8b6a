/*
 * Fetches one page of the user's own large entrusts for LargeOtcFragment, filtered by the
 * fragment's status and page, and passes the parsed LargeEntrustEntity to setOtcPublicrList. It
 * mirrors the order-list request and differs only in endpoint, result type and the name of the
 * status key.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.fragment.LargeOtcFragment;
import com.obrorex.bamboo.large.m.LargeEntrustEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LargeOtcImpl implements ICommonView<LargeEntrustEntity> {
    private LargeOtcFragment fragment;

    public LargeOtcImpl(LargeOtcFragment fragment) {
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
        // Returns null while the fragment is detached, which the dialog and toast calls depend on.
        return fragment.getActivity();

    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountName","btt");
        // The fragment's getDirect value is sent here as "entrustStatus", whereas the order list
        // sends its getDirect as "orderStatus".
        map.put("entrustStatus",fragment.getDirect());
        map.put("PageSize","10");
        map.put("PageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(LargeEntrustEntity data) {
        fragment.setOtcPublicrList(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // A failure only shows a toast; the fragment's list is not told and is left as it was.
        T.showShort(getContext(),msg);

    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/OwnEntrustBigList";
    }

    @Override
    public Class<LargeEntrustEntity> getEClass() {
        return LargeEntrustEntity.class;
    }
}
