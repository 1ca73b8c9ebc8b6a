/*
 * Requests a contract list by posting the view's parameters to its URL, with the reply read into
 * the class the view reports through getEClass.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.ContractListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class ContractListPresnter extends BasePresenter<UploadModelImpl<ContractListEntity>, ICommonView<ContractListEntity>> {


    /**
     * Every call builds a fresh subscriber and registers another Subscription through addSub.
     * Results come back only through the view's onCompleted, and errors through its onError with
     * the code number, code string and message as received.
     */
    public void GetTradelist() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<ContractListEntity>() {
                    @Override
                    public void onCompleted(ContractListEntity entity) {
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
