/*
 * Submits an OTC listing by posting the common view's URL and parameters with postHeadbody and
 * decoding the reply as BaseEntity through the view's getEClass. Success or error goes straight to
 * the view, and the subscription goes to addSub. The view must be set before PublishEntrust is
 * called.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * OTC挂单
 */

public class OtcPulishPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public OtcPulishPresnter() {
    }

    public void PublishEntrust() {
        // Only a generic BaseEntity is expected back, so the view learns of success or failure but
        // gets no listing-specific data.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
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
