/*
 * Adapts a PaycenterActivity to the common view contract for loading the user's saved payment
 * methods. It supplies an empty parameter map, the action path and the GetPayListEntity result
 * class. It shows and dismisses the shared progress dialog, passes a completed entity to
 * returnGetPayTypeSuccess, and shows error messages as a short toast.
 */
package com.obrorex.bamboo.paycenter.v;

import android.content.Context;

import com.obrorex.bamboo.paycenter.PaycenterActivity;
import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class GetPayListImpl implements ICommonView<GetPayListEntity> {

    private PaycenterActivity activity;

    public GetPayListImpl(PaycenterActivity activity) {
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
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        // A new empty map on each call, so this request sends no parameters of its own.
        return new HashMap<>();
    }

    @Override
    public void onCompleted(GetPayListEntity entity) {
        activity.returnGetPayTypeSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/GetUserPayments";
    }

    @Override
    public Class<GetPayListEntity> getEClass() {
        return GetPayListEntity.class;
    }
}
