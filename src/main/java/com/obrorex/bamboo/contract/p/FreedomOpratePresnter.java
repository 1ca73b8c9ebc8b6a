/*
 * Sends one of two requests for a FreedomOprateView: GetconfrimPay posts getParameters to
 * getUrlAction, and GetconfrimSign posts getSignParameters to getSignUrlAction. Both read the
 * reply with the class from getEClass into a PublishSuccessEntity. Both finish in the same
 * view.onCompleted or view.onError, whose arguments carry nothing that names which action produced
 * them.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.contract.v.FreedomOprateView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class FreedomOpratePresnter extends BasePresenter<UploadModelImpl<PublishSuccessEntity>, FreedomOprateView> {


    /**
     * Uses the view's default URL and parameters, and no sign values are sent.
     */
    public void GetconfrimPay() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PublishSuccessEntity>() {
                    @Override
                    public void onCompleted(PublishSuccessEntity entity) {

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

    /**
     * Reads both URL and parameters from the sign-specific getters, so it does not depend on what
     * getParameters returns.
     */
    public void GetconfrimSign() {
        Subscription subscrip = model.postHeadbody(view.getSignUrlAction(),
                view.getSignParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PublishSuccessEntity>() {
                    @Override
                    public void onCompleted(PublishSuccessEntity entity) {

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
}
