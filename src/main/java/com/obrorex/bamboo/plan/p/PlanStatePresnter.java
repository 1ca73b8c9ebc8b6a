/*
 * Requests the plan state with postHeadnoBody, which takes only the view's URL, so the view's
 * parameters are never read here. The parsed PlanStateEntity or the error code and message go
 * straight back to the view. setModelView must have supplied model and view first.
 */
package com.obrorex.bamboo.plan.p;

import com.obrorex.bamboo.plan.m.PlanStateEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class PlanStatePresnter extends BasePresenter<UploadModelImpl<PlanStateEntity>, ICommonView<PlanStateEntity>> {

    public PlanStatePresnter() {
    }

    /**
     * Loads the plan state; the request has no body.
     */
    public void GetPlantState() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlanStateEntity>() {
                    @Override
                    public void onCompleted(PlanStateEntity entity) {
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
        // Stored through addSub like the other plan presenters' requests.
        addSub(subscrip);
    }

}
