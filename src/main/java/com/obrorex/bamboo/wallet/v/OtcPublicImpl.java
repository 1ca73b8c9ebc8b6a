/*
 * Requests the user's own OTC entrust list page by page for OtcEntrustfragment and gives each
 * parsed page to setOtcPublicrList. Errors show only a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.fragment.OtcEntrustfragment;
import com.obrorex.bamboo.wallet.m.OtcPublisListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcPublicImpl implements ICommonView<OtcPublisListEntity> {

    private OtcEntrustfragment fragment;

    public OtcPublicImpl(OtcEntrustfragment fragment) {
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
        // Fragment.getActivity returns null while the fragment is detached, and the dialog and
        // toast both rely on this context.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // The account name is fixed to "btt", and the fragment's direct value is sent as the
        // entrust status filter.
        map.put("accountName","btt");
        map.put("entrustStatus",fragment.getDirect());
        // Ten entries per page, sent as a string. The page number is read from the fragment each
        // time, so the fragment owns the paging state.
        map.put("PageSize","10");
        map.put("PageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(OtcPublisListEntity entity) {
        fragment.setOtcPublicrList(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/V2/OwnEntrustList";
    }

    @Override
    public Class<OtcPublisListEntity> getEClass() {
        return OtcPublisListEntity.class;
    }
}
