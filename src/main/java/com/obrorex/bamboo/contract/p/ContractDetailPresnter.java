/*
 * Sends one request that posts the view's parameters to the view's URL and turns the reply into a
 * ContractDetailEntity for that same view. The view supplies the URL, the parameters and the class
 * the response is read into, so it must be able to answer all three when GetContractDetail is
 * called. Success goes to view.onCompleted and failure to view.onError.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.ContractDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class ContractDetailPresnter extends BasePresenter<UploadModelImpl<ContractDetailEntity>, ICommonView<ContractDetailEntity>> {


    public void GetContractDetail() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<ContractDetailEntity>() {
                    @Override
                    public void onCompleted(ContractDetailEntity entity) {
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
