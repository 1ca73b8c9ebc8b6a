/*
 * Posts the view's parameters to its URL action and returns a RegisterEntity to the view, the same
 * result type BindPhonePresenter uses. Errors pass through unchanged and the raw JSON string goes
 * to L.v. ResetPassword reads model and view, so both must be attached before it runs, and each
 * call's subscription is kept through addSub.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class ForgetTradePsdPresenter extends BasePresenter<UploadModelImpl<RegisterEntity>, ICommonView<RegisterEntity>>{
    public void ResetPassword(){
        Subscription subscription = model.postHeadbody(
                view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<RegisterEntity>() {
                    @Override
                    public void onCompleted(RegisterEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                        L.v(json);
                    }
                }));
        addSub(subscription);
    }
}
