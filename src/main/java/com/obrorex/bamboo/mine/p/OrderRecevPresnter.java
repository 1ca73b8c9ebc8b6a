/*
 * Sends order confirm-receipt and cancel requests for an OrderReceView. Both methods post the same
 * getParameters map and parse into the same class, differing only in the URL getter. Both report
 * back through the same view.onCompleted and onError, so the callback alone does not say which
 * action finished.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.v.OrderReceView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

/**
 * Desc: ${订单确认收货取消}
 */

public class OrderRecevPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, OrderReceView> {
    /**
     * Confirm uses getUrlAction. The response is a plain BaseEntity, and the raw JSON is ignored.
     */
    public void GetOrderConfirm() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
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

    /**
     * Cancel swaps in getCancelUrlAction but otherwise mirrors GetOrderConfirm, including the
     * shared parameter map and callbacks.
     */
    public void GetOrderCancle() {
        Subscription subscrip = model.postHeadbody(view.getCancelUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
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
