/*
 * Loads the order goods list by posting the view's URL action and parameters. The reply is parsed
 * as the class the view returns from getEClass, and the entity, or the error code, code string and
 * message, is relayed back to that same view.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OrderCenterPresnter extends BasePresenter<UploadModelImpl<OrderGoodsListEntity>, ICommonView<OrderGoodsListEntity>> {

    /**
     * The URL and the parameter map are read from the view when this runs. The raw-JSON callback
     * is unused, and the subscription is kept with addSub.
     */
    public void GetOrderList() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<OrderGoodsListEntity>(view.getEClass(), new IPresenterCallback<OrderGoodsListEntity>() {
            @Override
            public void onCompleted(OrderGoodsListEntity entity) {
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
