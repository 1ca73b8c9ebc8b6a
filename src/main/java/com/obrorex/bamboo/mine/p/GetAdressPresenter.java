/*
 * Requests the address list with no body, only the view's URL action, and hands the AdressEntity
 * result or the error code, message and URL action to the view. GetAdressType reads model and
 * view, so both must be attached first. Its subscription goes to addSub, and the raw JSON string
 * is ignored.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.AdressEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetAdressPresenter extends BasePresenter<UploadModelImpl<AdressEntity>, ICommonView<AdressEntity>> {
    public void GetAdressType(){
        Subscription subscrip = model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<AdressEntity>(view.getEClass(), new IPresenterCallback<AdressEntity>() {
                    @Override
                    public void onCompleted(AdressEntity objects) {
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
