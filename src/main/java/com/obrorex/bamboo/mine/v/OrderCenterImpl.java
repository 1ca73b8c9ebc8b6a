/*
 * Acts as the view side of the paged order-list request for OrderRecordFragment. It builds the
 * query from the fragment's current status and page, names the endpoint and result class, and
 * passes a parsed OrderGoodsListEntity back to the fragment's setfresh. Progress is shown and
 * hidden through the shared LoadingMaker dialog, and errors only produce a short toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.OrderRecordFragment;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class OrderCenterImpl implements ICommonView<OrderGoodsListEntity>{

    private OrderRecordFragment fragment;

    public OrderCenterImpl(OrderRecordFragment fragment){
        this.fragment = fragment;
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
        // Fragment.getActivity() is null while the fragment is detached, and that null is what
        // loading and onError then pass on.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map = new HashMap<>();
        map.put("OrderStatus", fragment.getDirect());
        map.put("PageSize","10");
        map.put("PageNo",fragment.getPage());
        return map;
    }

    @Override
    public void onCompleted(OrderGoodsListEntity entity) {
        fragment.setfresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Mall/OrderList";
    }

    @Override
    public Class<OrderGoodsListEntity> getEClass() {
        return OrderGoodsListEntity.class;
    }
}
