/*
 * Requests area proxy data with no body, only the view's URL action, and hands the AreaProxyEntity
 * result or the error to the view. model and view must be attached before the call, and the
 * subscription goes to addSub.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.AreaProxyEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetProxyPresenter extends BasePresenter<UploadModelImpl<AreaProxyEntity>, ICommonView<AreaProxyEntity>> {
    /**
     * Named GetAdressType like the method in GetAdressPresenter, but the result here is
     * AreaProxyEntity.
     */
    public void GetAdressType(){
        Subscription subscrip = model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<AreaProxyEntity>() {
                    @Override
                    public void onCompleted(AreaProxyEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        addSub(subscrip);
    }
}
