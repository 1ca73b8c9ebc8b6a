/*
 * Fetches a BambPriceEntity through model.get using only the view's URL action, with no request
 * parameters. The typed result or the error goes straight back to the same view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.BambPriceEntity;
import com.obrorex.bamboo.request.IGetModel;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetBanbPricePresenter extends BasePresenter<IGetModel<BambPriceEntity>,ICommonView<BambPriceEntity>> {
    /**
     * 获取竹笋的今日报价
     */
    public void GetBambPrice(){

        // model and view come from the base presenter, so both must be set before this runs or the
        // call throws a NullPointerException. The view's URL action and entity class are read anew
        // on every call.
        Subscription subscrip= model.get(view.getUrlAction(),
                new ResponseSubscriber<BambPriceEntity>(view.getEClass(),new IPresenterCallback<BambPriceEntity>() {
                    @Override
                    public void onCompleted(BambPriceEntity data) {
                        // The parsed entity is passed to the view unchanged.
                        view.onCompleted(data);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }

                    @Override
                    public void onError(int action, String code, String msg) {
                        view.onError(action,code,msg);
                    }
                }));
        // addSub gives the Subscription to the base presenter, because nothing in this class keeps
        // it.
        addSub(subscrip);
    }
}
