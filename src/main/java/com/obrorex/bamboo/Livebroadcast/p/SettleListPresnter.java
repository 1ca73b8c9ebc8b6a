/*
 * Loads a SettleListEntity with a POST that has no body, sent to the view's URL. The result goes
 * to the view's onCompleted, or to its onError on failure.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.SettleListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SettleListPresnter extends BasePresenter<UploadModelImpl<SettleListEntity>, ICommonView<SettleListEntity>> {

    public void GetSettleList(){
        // postHeadnoBody sends only the URL, so the view's parameters play no part in this
        // request.
        Subscription subscrip =model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<SettleListEntity>() {
                            @Override
                            public void onCompleted(SettleListEntity entity) {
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
        // The subscription is handed to the base presenter through addSub and not kept in this
        // class.
        addSub(subscrip);
    }
}
