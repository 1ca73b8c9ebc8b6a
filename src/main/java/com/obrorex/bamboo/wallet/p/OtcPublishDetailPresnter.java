/*
 * Loads an OTC listing's detail and runs an action on it through an OtcActionView.
 * Getpublishdetail posts the view's main URL and parameters, and OpratePublish posts the view's
 * separate action URL and action parameters. Both decode into PublishDetailEntity through the
 * view's getEClass and share the same error path. They send success to different view callbacks,
 * onCompleted versus onActionCompleted. Each call hands its subscription to addSub, and model and
 * view must be set beforehand because both are dereferenced at once.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.PublishDetailEntity;
import com.obrorex.bamboo.wallet.v.OtcActionView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

/**
 * OTC挂单详情
 */
public class OtcPublishDetailPresnter extends BasePresenter<UploadModelImpl<PublishDetailEntity>, OtcActionView> {
    public OtcPublishDetailPresnter() {
    }

    public void Getpublishdetail() {
        // URL and parameters are read from the view when the request is built, so they reflect the
        // view's state at call time.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<PublishDetailEntity>(view.getEClass(), new IPresenterCallback<PublishDetailEntity>() {
            @Override
            public void onCompleted(PublishDetailEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }

    public void OpratePublish() {
        // This differs from Getpublishdetail only in reading getActionUrlAction and
        // getActionParameters and in reporting to onActionCompleted, which lets the view tell an
        // action result from a detail load.
        Subscription subscrip = model.postHeadbody(view.getActionUrlAction(), view.getActionParameters(), new ResponseSubscriber<PublishDetailEntity>(view.getEClass(), new IPresenterCallback<PublishDetailEntity>() {
            @Override
            public void onCompleted(PublishDetailEntity entity) {
                view.onActionCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
