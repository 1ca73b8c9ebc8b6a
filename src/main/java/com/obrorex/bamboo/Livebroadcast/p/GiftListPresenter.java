/*
 * Loads a GiftListEntity from the view's URL with a bodiless POST. The outcome is forwarded
 * unchanged to the view's onCompleted, or to its onError on failure.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GiftListPresenter extends BasePresenter<UploadModelImpl<GiftListEntity>, ICommonView<GiftListEntity>> {

    public void GetGiftList(){
        // No parameters go with this request, since only the view's URL action reaches the model.
        Subscription subscrip =model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<GiftListEntity>() {
                            @Override
                            public void onCompleted(GiftListEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode,code,msg);
                            }
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        // Each call registers a fresh subscription through addSub, so repeated calls run in
        // parallel rather than replacing one another.
        addSub(subscrip);
    }
}
