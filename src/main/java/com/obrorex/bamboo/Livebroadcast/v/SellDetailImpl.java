/*
 * Links the sale-detail screen to a paged request for one product's sales records. The interface
 * methods supply the relative URL, the parameters read from SellDetailActivity and the result
 * class. The parsed SellDetailEntity goes to the activity's SetListSuccess, and an error only
 * shows its cause as a short toast.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.SellDetailActivity;
import com.obrorex.bamboo.Livebroadcast.m.SellDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SellDetailImpl implements ICommonView<SellDetailEntity> {
    private SellDetailActivity activity;

    public SellDetailImpl(SellDetailActivity activity) {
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
        return this.activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // The product and SKU are read from the activity each time the map is built, so the
        // request uses the values held when it is sent.
        map.put("productId", activity.getProductId());
        map.put("skuId", activity.getSkuId());
        // The page size is the string "15", while pageNo is whatever getPage returns, so the
        // activity's page counter picks which block of up to 15 rows comes back.
        map.put("pageSize", "15");
        map.put("pageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(SellDetailEntity object) {
        activity.SetListSuccess(object);
    }

    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        T.showShort(getContext(),cause);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GetLiveShopBillDetails";
    }

    @Override
    public Class<SellDetailEntity> getEClass() {
        return SellDetailEntity.class;
    }
}
