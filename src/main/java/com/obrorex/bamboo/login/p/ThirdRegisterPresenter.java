/*
 * Third-party registration: posts the view's action and parameters through model.postnoToken. The
 * reply is parsed as the view's class, forwarded to the view, and the raw JSON is logged.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class ThirdRegisterPresenter extends BasePresenter<UploadModelImpl<RegisterEntity>,ICommonView<RegisterEntity>> {

    public void Thirdregistering() {
        // The parse class comes from view.getEClass(), so the view chooses the concrete type given
        // to onCompleted.
        Subscription subscription=model.postnoToken(view.getUrlAction(),view.getParameters(),new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RegisterEntity>() {
            @Override
            public void onCompleted(RegisterEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // Logs the raw reply before or alongside the parsed delivery; it does not affect
                // the view.
                L.v(json);
            }
        }));
        // Keeps the subscription with the presenter via addSub.
        addSub(subscription);
    }
}
