/*
 * Requests a pay code with a body-less post to the view's URL. The reply is decoded into
 * PayCodeEntity, success or error is forwarded to the common view, and the subscription goes to
 * addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.PayCodeEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class PayCodePresnter extends BasePresenter<UploadModelImpl<PayCodeEntity>, ICommonView<PayCodeEntity>> {
    public PayCodePresnter() {
    }

    public void getPayCode() {
        // PayCodeEntity.class is hard-coded in place of the view's getEClass. getParameters is
        // never called, so any parameters the view builds are not sent.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<PayCodeEntity>(PayCodeEntity.class, new IPresenterCallback<PayCodeEntity>() {
            @Override
            public void onCompleted(PayCodeEntity entity) {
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
