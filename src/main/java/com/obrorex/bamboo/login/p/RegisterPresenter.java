/*
 * Registration call: shows the view's loading state, then uploads the view's action and
 * parameters. The reply is parsed as the view's class and forwarded, and the raw JSON is logged.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.request.IUploadModel;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * The model is typed as the IUploadModel interface, unlike the sibling presenters that use
 * UploadModelImpl.
 */
public class RegisterPresenter extends BasePresenter<IUploadModel<RegisterEntity>,ICommonView<RegisterEntity>> {
    public void registering() {
        // Loading is signalled before the request starts; the view's onCompleted or onError
        // callbacks must end it.
        view.loading();
        Subscription subscription=model.upload(view.getUrlAction(),view.getParameters(),new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RegisterEntity>() {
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
                // Logs the raw reply only.
                L.v(json);
            }
        }));
        // Keeps the subscription with the presenter through addSub.
        addSub(subscription);
    }
}
