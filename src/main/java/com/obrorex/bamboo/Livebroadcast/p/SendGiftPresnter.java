/*
 * Posts the view's parameters to its URL and reports the decoded BaseEntity, or the error code,
 * code string and message, back to the same view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SendGiftPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void GetSendGift() {
        // The request body is whatever getParameters returns when this runs, so the view must
        // already hold the values to send.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<BaseEntity>() {
                            @Override
                            public void onCompleted(BaseEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode, code, msg);
                            }

                            // Raw-string replies are ignored, so the view only hears about the
                            // parsed entity or an error.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }
}
