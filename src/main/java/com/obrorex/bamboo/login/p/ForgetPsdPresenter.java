/*
 * Sends the view's action and parameters through model.postnoToken and reports back as
 * RegisterEntity. The raw JSON is logged along the way.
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

public class ForgetPsdPresenter extends BasePresenter<UploadModelImpl<RegisterEntity>,ICommonView<RegisterEntity>> {
    public void ResetPassword() {
        // The parse target comes from view.getEClass() rather than a fixed class, so the view
        // decides the result type passed to onCompleted.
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
                // Only logs the raw reply; the view receives the parsed entity separately through
                // onCompleted.
                L.v(json);
            }
        }));
        // Adds the subscription to the presenter's set via addSub.
        addSub(subscription);
    }
}
