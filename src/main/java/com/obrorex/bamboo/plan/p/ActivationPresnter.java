/*
 * Posts a request through the model using the URL, parameters and entity class the view supplies
 * at call time. The parsed BaseEntity or the error goes back to that same view. setModelView must
 * have set model and view before ActionCode runs, and the resulting Subscription is handed to
 * addSub so the base presenter keeps it.
 */
package com.obrorex.bamboo.plan.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class ActivationPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public ActivationPresnter() {
    }

    /**
     * Posts the code held by the view (activation or transfer).
     */
    public void ActionCode() {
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

                    // The raw JSON is not used; only the parsed entity is delivered.
                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);
    }

}
