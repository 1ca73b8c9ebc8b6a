/*
 * Loads the available receiving payment types with a GET request and passes the parsed
 * PayTypeEntity, or the error, to the view.
 */
package com.obrorex.bamboo.paycenter.p;

import com.obrorex.bamboo.paycenter.bean.PayTypeEntity;
import com.obrorex.bamboo.request.IGetModel;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class GetReceivablesTypePresenter extends BasePresenter<IGetModel<PayTypeEntity>, ICommonView<PayTypeEntity>>{
    public void getCurrencyType(){
        // The subscription is registered with addSub. model and view are both used here, so they
        // must be attached before this call.
        Subscription subscription = model.get(view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(),
                new IPresenterCallback<PayTypeEntity>() {

                    @Override
                    public void onCompleted(PayTypeEntity data) {
                        view.onCompleted(data);

                    }

                    @Override
                    public void onError(int errorcode, String message, String data) {
                        view.onError(errorcode, message, data);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                        // The raw response text is only logged at verbose level; parsed results
                        // reach the view through onCompleted.
                        L.v("json==" + json);
                    }
                }));
        addSub(subscription);
    }
}
