/*
 * Queries a transfer's state. getTranferState posts the view's path and parameters against an
 * explicit base address through postUrlHeadbody. It decodes the reply as BaseEntity through
 * getEClass and forwards success or error to the view. Because the base address is fixed in this
 * call, the view supplies only the path. The subscription is registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class TranferNoticePresenter  extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public TranferNoticePresenter() {
    }

    public void getTranferState(){
        // The base address is hard-coded and differs from the one QuotesPresenter uses, so
        // pointing this at another server means editing this call.
        Subscription subscription =
                model.postUrlHeadbody(
                        "https://socket.example/",
                        view.getUrlAction(),
                        view.getParameters(),
                        new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                            // Only a BaseEntity is decoded, so the view gets a generic result and
                            // no typed state object.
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
        addSub(subscription);
    }


}
