/*
 * Updates live-room details by posting the view's parameters to its URL, then returns the decoded
 * LiveInfoEntity or the error to the view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class PreParePresnter extends BasePresenter<UploadModelImpl<LiveInfoEntity>, ICommonView<LiveInfoEntity>> {

    public void UpdateLiveInfo() {
        // The view's getParameters is read at call time and becomes the request body, so the
        // edited fields must already be there before this is called.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(),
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

                            // Plain-string replies are left unhandled, so only the parsed entity
                            // or the error callback reaches the view.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }

}
