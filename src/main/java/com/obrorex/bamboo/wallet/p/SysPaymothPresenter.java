/*
 * Loads the payment methods that can be chosen for OTC with a body-less post to the view's URL.
 * The reply is decoded into the class named by the view's getEClass, and success or error is
 * forwarded to the view. The raw JSON reply is also logged. The subscription is handed to addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.SysPaymothEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * OTC可选支付方式
 */
public class SysPaymothPresenter extends BasePresenter<UploadModelImpl<SysPaymothEntity>, ICommonView<SysPaymothEntity>> {
    public SysPaymothPresenter() {
    }

    public void GetSysPaymoth() {
        // No parameters are read from the view, so the view's getParameters has no effect on this
        // request.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<SysPaymothEntity>(view.getEClass(), new IPresenterCallback<SysPaymothEntity>() {
            @Override
            public void onCompleted(SysPaymothEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The raw reply text is logged unchanged.
                L.v(json);
            }
        }));
        addSub(subscrip);
    }
}
