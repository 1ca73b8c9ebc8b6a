/*
 * Loads transfer records by posting the view's parameters to the view's URL. The reply, read with
 * the class from getEClass, goes to the view as a TransferRecordEntity.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.TransferRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class TransferRecordPresnter extends BasePresenter<UploadModelImpl<TransferRecordEntity>, ICommonView<TransferRecordEntity>> {


    /**
     * Builds a new subscriber on each call and registers its Subscription with addSub. Success
     * calls view.onCompleted, and failure calls view.onError with the error number, code string
     * and message as received.
     */
    public void  GetRecord() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<TransferRecordEntity>() {
                    @Override
                    public void onCompleted(TransferRecordEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);
    }
}
