/*
 * Fetches one order's details as an OrderDetailEntity. The view provides the URL action,
 * parameters and target class, and the model posts them. The callback passes the parsed entity, or
 * the error fields, straight back to the view.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.OrderDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${订单详情P}
 */

public class OrderDetailPresnter extends BasePresenter<UploadModelImpl<OrderDetailEntity>, ICommonView<OrderDetailEntity>> {
    /**
     * Nothing is parsed or checked here; which order is loaded depends only on what getParameters
     * returns. The subscription is kept through addSub.
     */
    public void GetOrderDetail() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<OrderDetailEntity>(view.getEClass(), new IPresenterCallback<OrderDetailEntity>() {
            @Override
            public void onCompleted(OrderDetailEntity entity) {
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
