/*
 * Posts the common view's URL and parameters with postHeadbody and decodes the reply as BaseEntity
 * through the view's getEClass. The outcome is forwarded to the view, and the subscription is
 * registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SendPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    public SendPresnter() {
    }

    public void SendSuccess() {
        // The presenter adds no data of its own. Everything sent comes from the view's
        // getParameters at the moment SendSuccess is called, and only a generic BaseEntity comes
        // back.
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
