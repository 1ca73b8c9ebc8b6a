/*
 * Logs in at the token path for a third-party account through a ViewCallBack1, which supplies
 * context and parameters. The request map comes wholly from the callback, so this class adds no
 * grant or client fields of its own. Both outcomes hide the dialog before the callback runs.
 */
package com.obrorex.bamboo.login.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.ViewCallBack1;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class ThirdLoginViewImpl implements ICommonView<LoginEntity>{

    private ViewCallBack1<LoginEntity> viewCallBack;

    public ThirdLoginViewImpl(ViewCallBack1<LoginEntity> viewCallBack){
        this.viewCallBack=viewCallBack;
    }


    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext(), getContext().getString(R.string.load_logining));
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
        return viewCallBack.getParameters();
    }

    @Override
    public void onCompleted(LoginEntity entity) {
            // Hides the dialog before handing the LoginEntity on, so the callback starts with no
            // progress dialog shown.
            dismiss();
            viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        T.showShort(getContext(), msg);
        // ViewCallBack1.Onfail takes only the message; code and errorcode are dropped here.
        viewCallBack.Onfail(msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/connect/token";
    }

    @Override
    public Class<LoginEntity> getEClass() {
        return LoginEntity.class;
    }
}
