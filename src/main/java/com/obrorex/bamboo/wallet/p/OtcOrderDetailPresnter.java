/*
 * Fetches the detail of one OTC order: GetOTCOrderDetail posts the view's URL action and
 * parameters through the upload model and passes the OrderDetailEntity result, or the error code,
 * code string and message, to the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OrderDetailEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OtcOrderDetailPresnter extends BasePresenter<UploadModelImpl<OrderDetailEntity>, ICommonView<OrderDetailEntity>> {
    /*获取订单详情*/
    public void GetOTCOrderDetail() {
        // The order to look up comes only from getParameters, read at call time; the presenter
        // holds no order state of its own.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<OrderDetailEntity>() {
                    @Override
                    public void onCompleted(OrderDetailEntity entity) {
                        ((ICommonView) view).onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        ((ICommonView) view).onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        // The subscription is handed to addSub on the base presenter.
        addSub(subscrip);
    }
}
