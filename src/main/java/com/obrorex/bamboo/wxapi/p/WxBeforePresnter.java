/*
 * Sends one POST with header and body through the model, taking the URL, parameters and result
 * class from the attached view. It then passes the parsed entity or the error back to that view.
 * The subscription is registered with addSub so the base presenter keeps track of it.
 */
package com.obrorex.bamboo.wxapi.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WxBeforePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    /**
     * The view and model must already be attached when this runs, since both are dereferenced at
     * once; each call starts a new request.
     */
    public void getResult() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(
                view.getEClass(), new IPresenterCallback<BaseEntity>() {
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
        addSub(subscrip);
    }
}
