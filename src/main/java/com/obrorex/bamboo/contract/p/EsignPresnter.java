/*
 * Posts the view's parameters to the view's URL and returns the reply typed as a plain BaseEntity
 * rather than a dedicated entity type. The class actually used for reading comes from
 * view.getEClass().
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class EsignPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {


    /**
     * Reads URL, parameters and response class from the view at call time, so whatever the view
     * returns then is what this request uses.
     */
    public void GetIdentity() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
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
