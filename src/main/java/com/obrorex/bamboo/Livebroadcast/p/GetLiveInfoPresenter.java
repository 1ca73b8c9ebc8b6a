/*
 * Fetches one LiveInfoEntity with a POST that carries no body. The reply is decoded with the
 * view's declared class and forwarded to the view's onCompleted, or to onError on failure.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetLiveInfoPresenter extends BasePresenter<UploadModelImpl<LiveInfoEntity>, ICommonView<LiveInfoEntity>> {

    public void GetUserDate() {
        // postHeadnoBody takes only the URL, so any parameters the view holds are not sent with
        // this request.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<LiveInfoEntity>() {
                            @Override
                            public void onCompleted(LiveInfoEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode, code, msg);
                            }

                            // Unlike onCompleted and onError, the raw-string callback does
                            // nothing, so plain-text replies never reach the view.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);

    }
}
