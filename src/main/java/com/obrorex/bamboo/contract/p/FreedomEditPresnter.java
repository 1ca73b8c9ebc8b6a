/*
 * Runs three requests for a FreedomEidtView, each yielding a PublishSuccessEntity: GetProvide
 * posts getParameters to getUrlAction, GetEdit posts getParameters to getEidtUrlAction, and
 * GetComfirm posts getComfirmParameters to getComfirmUrlAction. All three report success through
 * the same view.onCompleted and failure through the same view.onError, so if more than one is in
 * flight the view gets no argument telling it which request answered. Each call registers its own
 * Subscription through addSub.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.contract.v.FreedomEidtView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class FreedomEditPresnter extends BasePresenter<UploadModelImpl<PublishSuccessEntity>, FreedomEidtView> {


    /**
     * Uses the view's default URL and the shared parameters that GetEdit also sends.
     */
    public void GetProvide() {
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
     * Differs from GetProvide only in the URL, so both send the same getParameters result unless
     * the view changes it between calls.
     */
    public void GetEdit() {
        Subscription subscrip = model.postHeadbody(view.getEidtUrlAction(),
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
     * The only method here with its own parameter source, getComfirmParameters, alongside its own
     * URL; the response class still comes from getEClass.
     */
    public void GetComfirm() {
        Subscription subscrip = model.postHeadbody(view.getComfirmUrlAction(),
                view.getComfirmParameters(),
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
