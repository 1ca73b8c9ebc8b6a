/*
 * Requests WeChat payment data: postHeadbody sends the view's URL and parameters, the reply is
 * parsed into the view's entity class, and success or error goes back to the view. With WxpayImpl
 * as the view, this posts the order id to the pay action and hands the resulting WxPayentity to
 * the pay screen.
 */
package com.obrorex.bamboo.wxapi.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wxapi.m.WxPayentity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WxPresnter extends BasePresenter<UploadModelImpl<WxPayentity>, ICommonView<WxPayentity>> {

    public void getWxData() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(
                view.getEClass(), new IPresenterCallback<WxPayentity>() {
            @Override
            public void onCompleted(WxPayentity basemodel) {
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
        // Keeps the subscription with the base presenter so it is tracked alongside the others.
        addSub(subscrip);

    }
}
