/*
 * Fetches a WxTokenEntity for the view's URL and parameters. Unlike the other presenters here, it
 * posts through postnoToken instead of postHeadbody. The result class is fixed to WxTokenEntity
 * rather than read from the view. Success and error go back to the view, and the subscription is
 * handed to addSub.
 */
package com.obrorex.bamboo.wxapi.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wxapi.m.WxTokenEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WxTokenPresenter extends BasePresenter<UploadModelImpl<WxTokenEntity>, ICommonView<WxTokenEntity>> {

    public void getWxToken() {
        Subscription subscrip = model.postnoToken(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(
                WxTokenEntity.class, new IPresenterCallback<WxTokenEntity>() {
            @Override
            public void onCompleted(WxTokenEntity basemodel) {
                view.onCompleted(basemodel);
            }

            @Override
            public void OnStringComplete(String msg) {

            }

            @Override
            public void onError(int code, String error, String msg) {
                view.onError(code,error,msg);
            }
        }));
        addSub(subscrip);
    }
}
