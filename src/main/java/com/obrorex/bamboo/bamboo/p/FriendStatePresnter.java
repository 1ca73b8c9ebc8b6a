/*
 * Sends the view's parameters to its URL action through postHeadbody and passes the parsed
 * WaterStateEntity, or the error details, straight to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.WaterStateEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FriendStatePresnter extends BasePresenter<UploadModelImpl<WaterStateEntity>,ICommonView<WaterStateEntity>> {

    /**
     * The parse target comes from view.getEClass(). Model and view must be set before the call,
     * and each call adds a new subscription through addSub.
     */
    public void GetFriendState(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<WaterStateEntity>(view.getEClass(), new IPresenterCallback<WaterStateEntity>() {
            @Override
            public void onCompleted(WaterStateEntity entity) {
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
