/*
 * Posts the view's URL action and parameters and relays the resulting PaperOrderEntity or error
 * back to the same view. With PaperOrderIpml as the view, the request carries mid and type read
 * from CaptureQrActivity, and a success ends up in that activity's OnSucccess.
 */
package com.obrorex.bamboo.shop.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.m.PaperOrderEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * 获取出纸机订单信息
 */
public class PaperOrderPresnter extends BasePresenter<UploadModelImpl<PaperOrderEntity>, ICommonView<PaperOrderEntity>> {
    public void GetPaperOrderRecord(){

        // Unlike the paper-out presenter, this one does not call view.loading() first, so no
        // progress dialog is opened for this request.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<PaperOrderEntity>(view
                .getEClass(), new IPresenterCallback<PaperOrderEntity>() {

            @Override
            public void onCompleted(PaperOrderEntity entity) {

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
        // The subscription is kept through addSub rather than discarded.
        addSub(subscrip);
    }
}
