/*
 * Fetches existing OTC orders: GetOrderOtcList posts the view's URL action and parameters through
 * the upload model and forwards the orderListEntity result or the error triple unchanged to the
 * ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OtcOrderPresnter extends BasePresenter<UploadModelImpl<orderListEntity>, ICommonView<orderListEntity>> {
    /*获取存在的订单*/
    public void GetOrderOtcList() {
        // Each call issues a fresh request with a new subscriber, and nothing here cancels a
        // previous one, so overlapping calls each reach the view.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<orderListEntity>() {
                    @Override
                    public void onCompleted(orderListEntity entity) {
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
        // The subscription is passed to addSub on the base presenter.
        addSub(subscrip);
    }
}
