/*
 * Fetches one AdpopuEntity through the IGetModel get call, using only the view's URL action, so no
 * parameters are sent. Success and errors go straight to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.request.IGetModel;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class AdpopuPresnter extends BasePresenter<IGetModel<AdpopuEntity>, ICommonView<AdpopuEntity>> {

    public void GetRecord() {
        Subscription subscrip = model.get(view.getUrlAction(), new ResponseSubscriber<AdpopuEntity>(view.getEClass(), new IPresenterCallback<AdpopuEntity>() {
            @Override
            public void onCompleted(AdpopuEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            // Here the raw response text is only written to the verbose log with a fixed prefix.
            // The parsed entity still reaches the view through onCompleted.
            @Override
            public void OnStringComplete(String json) {
                L.v("广告"+json);
            }
        }));
        addSub(subscrip);
    }

}
