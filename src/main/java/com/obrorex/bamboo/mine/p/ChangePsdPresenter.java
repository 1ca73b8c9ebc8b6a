/*
 * Posts the view's parameters to its URL action and returns the BaseEntity result to the view,
 * forwarding error code, message and URL action unchanged. The raw JSON string goes to L.v.
 * ChangePassword reads model and view, so both must be attached first. Each call registers a new
 * subscription through addSub.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class ChangePsdPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>>{
    public void ChangePassword(){
        Subscription subscription = model.postHeadbody(
                view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity objects) {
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
