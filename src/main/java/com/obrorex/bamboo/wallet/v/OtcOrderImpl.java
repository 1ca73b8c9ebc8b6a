/*
 * Builds the paged OTC order list request for OtcOrderFragment, filtered by the fragment's status
 * value, and returns each page to the fragment through setfresh. Errors only show a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.fragment.OtcOrderFragment;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OtcOrderImpl implements ICommonView<orderListEntity> {

    private OtcOrderFragment fragment;

    public OtcOrderImpl(OtcOrderFragment fragment){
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
        // toast both use this context.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map=new HashMap<>();
        // The fragment's direct value is sent as the order status filter, and the account name is
        // fixed to "btt" instead of coming from the fragment.
        map.put("orderStatus",fragment.getDirect());
        map.put("accountName","btt");
        // Ten orders per page, sent as a string. The page number is read from the fragment on each
        // call.
        map.put("PageSize","10");
        map.put("PageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(orderListEntity entity) {
        fragment.setfresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/OTC/UserOrderList";
    }

    @Override
    public Class<orderListEntity> getEClass() {
        return orderListEntity.class;
    }
}
