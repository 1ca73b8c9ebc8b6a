/*
 * Loads an ActivityListEntity with postHeadnoBody, which takes only the view's URL action, so no
 * parameters are read. It reports the parsed result or the error details to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.ActivityListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetActivityPresenter extends BasePresenter<UploadModelImpl<ActivityListEntity>, ICommonView<ActivityListEntity>> {

    /**
     * Model and view must be attached first. The subscription is stored with addSub, and the raw
     * JSON callback does nothing.
     */
    public void GetActivityDate(){
        Subscription subscription = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<ActivityListEntity>(view.getEClass(), new IPresenterCallback<ActivityListEntity>() {
            @Override
            public void onCompleted(ActivityListEntity entity) {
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
        addSub(subscription);
    }


}
