/*
 * Drives two postHeadbody requests for an AddOprateView that differ only in their URL: AgreeFriend
 * uses getUrlAction and RefuseFriend uses getRefuseUrlAction. Both send the same getParameters
 * body, parse into BaseEntity and report through the same onCompleted and onError. The callback
 * itself therefore does not say which of the two actions finished.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.v.AddOprateView;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class AddOpratePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, AddOprateView> {


    public void AgreeFriend(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(),new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }

    /**
     * Identical to AgreeFriend except for the refuse URL. Each call starts a separate request and
     * adds its own subscription with addSub, so calling both methods, or one of them twice, sends
     * every one of those requests.
     */
    public void RefuseFriend(){

        Subscription subscrip = model.postHeadbody(view.getRefuseUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(),new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
