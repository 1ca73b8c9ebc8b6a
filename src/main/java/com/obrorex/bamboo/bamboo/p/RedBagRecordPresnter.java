/*
 * Requests red-packet records by posting the view's URL action and parameters through
 * postHeadbody, producing a RedBagRecordEntity. The result or the failure is delivered to the same
 * view that supplied the inputs.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.RedBagRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class RedBagRecordPresnter extends BasePresenter<UploadModelImpl<RedBagRecordEntity>,ICommonView<RedBagRecordEntity>> {


    /**
     * 红包记录
     */
    public void GetRedRecord(){

       // The view supplies all three inputs: URL action, parameter set and the entity class given
       // to ResponseSubscriber. A call made before the view is set would fail on the first getter.
       Subscription subscrip= model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<RedBagRecordEntity>(
                        view.getEClass(), new IPresenterCallback<RedBagRecordEntity>() {
                    @Override
                    public void onCompleted(RedBagRecordEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        // The error's action, code and message are passed on as received, so the
                        // view handles all reporting.
                        view.onError(action,errcode,Message);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }
                }));
        // The base presenter receives the Subscription through addSub.
        addSub(subscrip);
    }
}
