/*
 * Fetches one page of the user's large-order list for LargeOrderFragment. The status filter and
 * page number are read from the fragment each time parameters are built. The parsed
 * orderListEntity goes to setfresh, and the fragment's host activity serves as the Context for the
 * dialog and toasts.
 */
package com.obrorex.bamboo.large.v;

import android.content.Context;

import com.obrorex.bamboo.large.fragment.LargeOrderFragment;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class LargeOrderImpl implements ICommonView<orderListEntity> {
    private LargeOrderFragment fragment;

    public LargeOrderImpl(LargeOrderFragment fragment) {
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
        // Fragment.getActivity() returns null while the fragment is detached, so the loading
        // dialog and toast need an attached fragment.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus",fragment.getDirect());
        map.put("accountName","btt");
        // The page size is fixed at ten and sent as a string, while PageNo comes from the
        // fragment's current page. Moving to another page only requires the fragment to change
        // getPage before the next request.
        map.put("PageSize","10");
        map.put("PageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(orderListEntity data) {
        fragment.setfresh(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);

    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/UserBigOrderList";
    }

    @Override
    public Class<orderListEntity> getEClass() {
        return orderListEntity.class;
    }
}
