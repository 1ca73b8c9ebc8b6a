/*
 * Fetches the saved receiving accounts for the view.
 */
package com.obrorex.bamboo.paycenter.p;

import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetPayTypePresenter extends BasePresenter<UploadModelImpl<GetPayListEntity>,ICommonView<GetPayListEntity>> {

    public void GetPayType(){
        // Sends a POST with headers and no body to the view's URL and parses the reply into the
        // view's entity class. Success and error go straight to the view, and the raw JSON
        // callback does nothing. The subscription is passed to addSub. model and view are both
        // used here, so they must be attached before this call.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<GetPayListEntity>() {

            @Override
            public void onCompleted(GetPayListEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int errorcode, String message, String data) {
                view.onError(errorcode,message,data);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
