/*
 * Posts the view's parameters to the view's URL and hands the reply to the view, read into the
 * class from getEClass and typed as PublishSuccessEntity.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class PublishOfficePresnter extends BasePresenter<UploadModelImpl<PublishSuccessEntity>, ICommonView<PublishSuccessEntity>> {


    /**
     * Uses the same URL and parameter getters as GetProvide in FreedomEditPresnter but is bound to
     * a plain ICommonView. With only one request here, a call to onCompleted can only mean this
     * one succeeded, and failures go to view.onError unchanged.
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
}
