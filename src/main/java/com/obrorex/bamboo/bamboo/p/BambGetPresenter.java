/*
 * Requests a BambEntity with postHeadnoBody, which takes only the view's URL action, so
 * getParameters is never consulted. The parsed entity or the error triple is handed to the view as
 * is.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.BambEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class BambGetPresenter extends BasePresenter<UploadModelImpl<BambEntity>, ICommonView<BambEntity>> {


    /**
     * Needs model and view set beforehand. Each call issues a new request and registers its
     * subscription via addSub.
     */
    public void GetBamb(){

        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<BambEntity>(view.getEClass(),new IPresenterCallback<BambEntity>() {
            @Override
            public void onCompleted(BambEntity entity) {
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
        addSub(subscrip);
    }
}
