/*
 * Pages the water list for WaterFragment. Each request sends a fixed page size of ten and the
 * fragment's current page, and each WaterListEntity result goes to SetFresh. The fragment's host
 * activity is the context for the dialog and the toasts. On failure the message is shown first,
 * then the fragment is told through OnListFail.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.fragment.WaterFragment;
import com.obrorex.bamboo.bamboo.m.WaterListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class WaterListImpl implements ICommonView<WaterListEntity> {
    private WaterFragment fragment;

    public WaterListImpl(WaterFragment fragment) {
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
        // getActivity() is null while the fragment is detached, so the dialog and the toasts need
        // the fragment attached.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map=new HashMap<>();
        map.put("pageSize","10");
        // pageNo is read on each call. For page 3 the map holds pageSize "10" and pageNo 3.
        map.put("pageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(WaterListEntity data) {
        fragment.SetFresh(data);
    }

    /**
     * Shows the message; the list keeps the pages it already has.
     */
    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        fragment.OnListFail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/WaterList";
    }

    @Override
    public Class<WaterListEntity> getEClass() {
        return WaterListEntity.class;
    }
}
