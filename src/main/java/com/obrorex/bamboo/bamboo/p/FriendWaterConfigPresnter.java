/*
 * Requests a WaterCofigEntity by sending the view's parameters to its URL action. It forwards the
 * result or the error details to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.WaterCofigEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FriendWaterConfigPresnter extends BasePresenter<UploadModelImpl<WaterCofigEntity>, ICommonView<WaterCofigEntity>> {


    /**
     * Only the parsed entity reaches the view, since the raw JSON callback is empty. The view
     * supplies the URL, body and target class, so it must be attached first.
     */
    public void GetWaterCofig() {

        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<WaterCofigEntity>(view.getEClass(), new IPresenterCallback<WaterCofigEntity>() {
            @Override
            public void onCompleted(WaterCofigEntity entity) {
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
