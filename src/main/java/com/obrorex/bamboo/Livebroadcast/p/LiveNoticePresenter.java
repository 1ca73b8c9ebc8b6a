/*
 * Sends two bodiless POSTs, one to start and one to stop a broadcast, through a single model and
 * view. Each writes a verbose log line on success and then forwards the entity to the view's
 * onCompleted, while errors go to onError. Both calls read the same getUrlAction, so the view must
 * return the start URL before Startlive and the stop URL before Stoplive.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class LiveNoticePresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    //开播
    public void Startlive() {
        // Only the URL is sent; the view's parameters are not read for this request.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<BaseEntity>() {
                            @Override
                            public void onCompleted(BaseEntity entity) {
                                // Logged before the view is told, so this line appears even if the
                                // view's handler throws.
                                L.v("===开播了");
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

    //关播
    public void Stoplive() {
        // Same request shape as Startlive, so the view's URL is all that separates the two calls.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<BaseEntity>() {
                            @Override
                            public void onCompleted(BaseEntity entity) {
                                // Both methods report through the same view.onCompleted, so the
                                // view cannot tell from the callback alone which one finished.
                                L.v("===关播了");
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
