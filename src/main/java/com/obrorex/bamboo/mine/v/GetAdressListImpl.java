/*
 * Fetches the user's saved locations without parameters and passes the parsed AdressEntity to a
 * ViewCallBack, so any screen that implements ViewCallBack can use it. The Context for the
 * progress dialog and the toasts also comes from that callback.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.AdressEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetAdressListImpl implements ICommonView<AdressEntity> {
    /**
     * The results and the Context all come from this callback, so it must be non-null before any
     * method that reaches getContext runs.
     */
    private ViewCallBack<AdressEntity> viewCallBack;

    public GetAdressListImpl(ViewCallBack<AdressEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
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
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // The request needs no parameters and returns null rather than a map.
        return null;
    }

    @Override
    public void onCompleted(AdressEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only a short toast is shown here; this path neither calls dismiss() nor tells
        // viewCallBack about the failure.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/GetUserLocations";
    }

    @Override
    public Class<AdressEntity> getEClass() {
        return AdressEntity.class;
    }
}
