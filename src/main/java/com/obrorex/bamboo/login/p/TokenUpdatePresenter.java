/*
 * Fetches a new token through model.uploadurlHead, using a fixed base address plus the view's
 * action and parameters. The reply is parsed as LoginEntity, the same shape as a login reply, and
 * passed to the view.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class TokenUpdatePresenter extends BasePresenter<UploadModelImpl<LoginEntity>, ICommonView<LoginEntity>> {

    public void getToken() {
        // uploadurlHead is the only model call among these presenters with this name; the base
        // address literal matches the login presenters.
        Subscription subscrip = model.uploadurlHead("https://service.example/", view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(LoginEntity.class, new IPresenterCallback<LoginEntity>() {
                    @Override
                    public void onCompleted(LoginEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // The raw JSON is ignored; the refreshed token fields arrive only through
                    // onCompleted.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Registers the subscription through addSub.
        addSub(subscrip);
    }
}
