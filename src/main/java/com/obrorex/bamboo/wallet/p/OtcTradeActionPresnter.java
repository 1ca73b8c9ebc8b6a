/*
 * Sends OTC buy and sell requests for an OtcTradeView, and both decode into OtcProvideEntity
 * through the view's getEClass. BuyOTCtrade uses the view's main URL and parameters, while
 * SellOTCtrade uses its action URL and action parameters. Both directions report success to the
 * same view.onCompleted. If the view needs to tell them apart, it must track which request it
 * started. Each subscription is handed to addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.obrorex.bamboo.wallet.v.OtcTradeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

/**
 * OTC买入卖出
 */
public class OtcTradeActionPresnter extends BasePresenter<UploadModelImpl<OtcProvideEntity>, OtcTradeView> {
    public OtcTradeActionPresnter() {
    }

    public void BuyOTCtrade() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<OtcProvideEntity>(view.getEClass(), new IPresenterCallback<OtcProvideEntity>() {
            @Override
            public void onCompleted(OtcProvideEntity entity) {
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

    public void SellOTCtrade() {
        // The sell path reads getActionUrlAction and getActionParameters, so the view must supply
        // both pairs for the two methods to reach different endpoints.
        Subscription subscrip = model.postHeadbody(view.getActionUrlAction(), view.getActionParameters(), new ResponseSubscriber<OtcProvideEntity>(view.getEClass(), new IPresenterCallback<OtcProvideEntity>() {
            @Override
            public void onCompleted(OtcProvideEntity entity) {
                // This is the same callback as the buy path, so the view cannot tell a sell result
                // from a buy result by the callback alone.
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
