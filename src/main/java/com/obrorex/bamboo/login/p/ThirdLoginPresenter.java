/*
 * Third-party login: shows loading, then calls model.Logintoken with the same fixed base address
 * as LoginPresenter. The reply is parsed as LoginEntity and forwarded to the view.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class ThirdLoginPresenter extends BasePresenter<UploadModelImpl<LoginEntity>, ICommonView<LoginEntity>> {

    public void Thirdlogin() {
        // Loading starts before the request and is left for the view to clear in onCompleted or
        // onError.
        view.loading();
        // The base address is a literal shared in value with LoginPresenter and
        // TokenUpdatePresenter; the path and fields come from the view.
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

                    // The raw JSON callback is empty.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Hands the subscription to addSub.
        addSub(subscrip);
    }
}
