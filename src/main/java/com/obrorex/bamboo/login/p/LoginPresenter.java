/*
 * Requests a login token through model.Logintoken, with a fixed base address plus the view's
 * action and parameters. The reply is parsed as LoginEntity and passed to the view, which handles
 * storing tokens.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<UploadModelImpl<LoginEntity>, ICommonView<LoginEntity>> {

    public void login() {
        // The base address is hard-coded here, while the path and form fields come from the view;
        // changing servers means editing this literal.
        Subscription subscrip = model.Logintoken("https://service.example/",view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(LoginEntity.class, new IPresenterCallback<LoginEntity>() {
                    @Override
                    public void onCompleted(LoginEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // The raw JSON callback does nothing; token fields reach the view only through
                    // onCompleted.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Hands the subscription to addSub so the presenter holds it.
        addSub(subscrip);
    }
}
