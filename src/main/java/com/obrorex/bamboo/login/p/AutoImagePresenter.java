/*
 * Uploads the view's URL action and parameters through the model. The reply is parsed as
 * AutoImageEntity and handed to the same view through onCompleted, or the error goes to onError.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.AutoImageEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AutoImagePresenter extends BasePresenter<UploadModelImpl<AutoImageEntity>, ICommonView<AutoImageEntity>> {

    public void getAutoiamgeData() {
        // The view supplies both the endpoint and the parameters, so both must be ready before
        // this is called.
        Subscription subscrip = model.upload(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(AutoImageEntity.class, new IPresenterCallback<AutoImageEntity>() {
                    @Override
                    public void onCompleted(AutoImageEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // The raw JSON callback is left empty, so only the parsed entity reaches the
                    // view.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Keeps the subscription with the presenter; without addSub no handle to the running
        // request remains.
        addSub(subscrip);
    }
}
