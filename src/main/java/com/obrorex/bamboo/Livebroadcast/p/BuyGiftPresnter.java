/*
 * Sends one POST with a body, built from the view's URL and parameters, and decodes the reply
 * using the class the view reports. The resulting entity or error goes back to that same view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class BuyGiftPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void GetBuyGift(){
        // model and view must already be set, and the view has to return its URL and parameters by
        // the time this runs, because both are read at call time.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<BaseEntity>() {
                            @Override
                            public void onCompleted(BaseEntity entity) {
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
        // The subscription is kept by the base presenter through addSub, not held in this class.
        addSub(subscrip);
    }
}
