/*
 * Fetches unclaimed red-packet information with postHeadnoBody, using only the view's URL action.
 * The resulting UnAcceptRedEntity or error is sent back to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.UnAcceptRedEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class UnAcceptRedPresenter extends BasePresenter<UploadModelImpl<UnAcceptRedEntity>,ICommonView<UnAcceptRedEntity>>  {


    /**
     * 获取未领取的红包信息
     */
    public void GetUnacceptlist(){
       // No parameters are taken from the view, only the URL action and the entity class. Whatever
       // the request needs beyond that is not supplied by this presenter.
       Subscription subscrip=  model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<UnAcceptRedEntity>(
                        view.getEClass(), new IPresenterCallback<UnAcceptRedEntity>() {
                    @Override
                    public void onCompleted(UnAcceptRedEntity data) {
                        // The view gets the typed entity exactly as it was delivered.
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        // Action, error code and message are forwarded untouched.
                        view.onError(action,errcode,Message);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }
                }));
        // addSub keeps the Subscription with the base presenter.
        addSub(subscrip);
    }
}
