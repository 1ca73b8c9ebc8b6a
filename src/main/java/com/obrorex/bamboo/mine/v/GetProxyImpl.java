/*
 * Loads the user's area-proxy data for MyProxyActivity without parameters. The parsed
 * AreaProxyEntity goes to the activity's setfresh, and an error becomes a long toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.MyProxyActivity;
import com.obrorex.bamboo.mine.m.AreaProxyEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetProxyImpl implements ICommonView<AreaProxyEntity> {
    private MyProxyActivity activity;

    public GetProxyImpl(MyProxyActivity activity) {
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
        // No parameters are sent; the request depends only on the URL action.
        return null;
    }

    @Override
    public void onCompleted(AreaProxyEntity entity) {
        // The whole entity is passed to the activity unchanged.
        activity.setfresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Only a toast is shown here, with no dismiss() call and no activity callback.
        T.showLong(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/MyAreaProxy";
    }

    @Override
    public Class<AreaProxyEntity> getEClass() {
        return AreaProxyEntity.class;
    }
}
