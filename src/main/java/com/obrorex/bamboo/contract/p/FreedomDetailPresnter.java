/*
 * Fetches detail data by posting the view's parameters to the view's URL, then delivers the reply
 * as a FreedomDetailEntity, read into the class from getEClass.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FreedomDetailPresnter extends BasePresenter<UploadModelImpl<FreedomDetailEntity>, ICommonView<FreedomDetailEntity>> {


    /**
     * Named GetContractDetail like the method in ContractDetailPresnter but typed for
     * FreedomDetailEntity. Success goes to view.onCompleted, and failure goes to view.onError with
     * the error number, code string and message.
     */
    public void GetContractDetail() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<FreedomDetailEntity>() {
                    @Override
                    public void onCompleted(FreedomDetailEntity entity) {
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
