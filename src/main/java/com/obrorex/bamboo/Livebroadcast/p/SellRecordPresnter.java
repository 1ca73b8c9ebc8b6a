/*
 * Fetches a SellRecordEntity by posting the view's parameters to its URL, then passes the decoded
 * result or the error details back to that view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.SellRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SellRecordPresnter extends BasePresenter<UploadModelImpl<SellRecordEntity>, ICommonView<SellRecordEntity>> {

    public void GetRecord(){
        // model and view must already be set, since both are dereferenced immediately to build and
        // send the request.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<SellRecordEntity>() {
                            @Override
                            public void onCompleted(SellRecordEntity entity) {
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
        // Every call adds a new subscription through addSub, so overlapping calls each deliver
        // their own result to the view.
        addSub(subscrip);
    }
}
