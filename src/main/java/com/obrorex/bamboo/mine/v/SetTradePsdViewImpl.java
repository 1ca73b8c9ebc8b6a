/*
 * Sets the trade password for SetTradePsdActivity the same way the login password is set in this
 * package, differing only in the endpoint and the tradePassword parameter name. Success toasts a
 * fixed confirmation and closes the activity; failure shows a long toast and calls Onfail.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SetTradePsdViewImpl  implements ICommonView<BaseEntity>{
    private SetTradePsdActivity activity;

    public SetTradePsdViewImpl(SetTradePsdActivity activity){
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
        Map<String,Object> map = new HashMap<>();
        // The value comes from the activity's repeated entry, read when parameters are built.
        map.put("tradePassword",activity.getRepeatPassword());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity entity) {
        T.showShort(getContext(),"设置成功");
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors use a long toast, while success uses a short one.
        T.showLong(getContext(),msg);
        activity.Onfail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/UserTradePassword";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
