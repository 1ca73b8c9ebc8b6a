/*
 * Fetches a FriendPkEntity by sending the view's parameters to the view's URL action, then hands
 * the result or the error details to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.FriendPkEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FriendPKPresnter extends BasePresenter<UploadModelImpl<FriendPkEntity>, ICommonView<FriendPkEntity>> {

    /**
     * Relies on model and view being attached already. The callback adds no handling of its own,
     * and the subscription is registered via addSub.
     */
    public void GetFriendState(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<FriendPkEntity>(view.getEClass(),new IPresenterCallback<FriendPkEntity>() {
            @Override
            public void onCompleted(FriendPkEntity entity) {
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
        addSub(subscrip);
    }
}
