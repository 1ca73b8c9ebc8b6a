/*
 * Fetches the currencies that can be chosen for an OTC listing. It sends a body-less
 * postHeadnoBody request to the view's URL, decodes the reply into OtcCurrencyEntity, and forwards
 * success or error to the view. The subscription is registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OtcCurrencyEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * OTC挂单可选币种
 */
public class OtcTypePresnter extends BasePresenter<UploadModelImpl<OtcCurrencyEntity>, ICommonView<OtcCurrencyEntity>> {
    public OtcTypePresnter() {
    }

    public void getOTCType() {
        // The decode class is fixed to OtcCurrencyEntity.class and not taken from view.getEClass,
        // so whatever the view returns there has no effect. The view's parameters are never read
        // because the request has no body.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<OtcCurrencyEntity>(OtcCurrencyEntity.class, new IPresenterCallback<OtcCurrencyEntity>() {
            @Override
            public void onCompleted(OtcCurrencyEntity entity) {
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
