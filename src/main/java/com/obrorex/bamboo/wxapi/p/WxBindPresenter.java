/*
 * Posts the WeChat binding request through the model, using the view's URL and parameters, and
 * relays the parsed BaseEntity or the error to the view; the subscription is handed to addSub.
 */
package com.obrorex.bamboo.wxapi.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WxBindPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    public WxBindPresenter() {
    }

    public void getBindWx() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(
                BaseEntity.class, new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity basemodel) {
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
        // Registering the subscription lets the base presenter track it together with the others
        // it holds.
        addSub(subscrip);
    }
}
