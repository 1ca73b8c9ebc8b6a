/*
 * Loads currency types: getCurrencyType posts the view's URL action with no request body and
 * returns a CurrencyTypeEntity or an error to the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.CurrencyTypeEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class CurrencyTypePresnter extends BasePresenter<UploadModelImpl<CurrencyTypeEntity>, ICommonView<CurrencyTypeEntity>>{
    /*获取列表*/
    public void getCurrencyType() {
        // postHeadnoBody takes no parameters, so getParameters is never read here, and the result
        // class is fixed to CurrencyTypeEntity rather than taken from getEClass.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadnoBody(this.view.getUrlAction(),
                new ResponseSubscriber(CurrencyTypeEntity.class, new IPresenterCallback<CurrencyTypeEntity>() {
                    @Override
                    public void onCompleted(CurrencyTypeEntity entity) {
                        ((ICommonView) view).onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        ((ICommonView) view).onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        // The subscription is handed to the base presenter through addSub.
        addSub(subscrip);
    }
}
