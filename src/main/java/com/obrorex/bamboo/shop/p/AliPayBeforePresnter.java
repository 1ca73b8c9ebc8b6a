/*
 * Requests payment information for an order and hands the parsed AliPayEntity, or the error, back
 * to the view. The view supplies the URL action, the parameters and the target class, so the
 * presenter keeps no request state of its own. Results reach the view only through the callback
 * passed with the request.
 */
package com.obrorex.bamboo.shop.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.m.AliPayEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * 获取支付宝支付信息
 */
public class AliPayBeforePresnter extends BasePresenter<UploadModelImpl<AliPayEntity>, ICommonView<AliPayEntity>> {
    public void getALipayResult(){

        // The class from view.getEClass() goes into the ResponseSubscriber together with the
        // callback, so success arrives already typed as AliPayEntity.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<AliPayEntity>(view
                .getEClass(), new IPresenterCallback<AliPayEntity>() {

            @Override
            public void onCompleted(AliPayEntity entity) {

                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String Code, String msg) {
                view.onError(errorcode, Code, msg);
            }

            @Override
            public void OnStringComplete(String result) {

            }
        }));
        // The subscription is handed to addSub from BasePresenter instead of being dropped.
        addSub(subscrip);
    }
}
