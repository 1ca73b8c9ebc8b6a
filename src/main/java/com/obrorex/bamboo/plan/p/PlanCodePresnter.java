/*
 * Sends the plan-code list request with the URL and page parameters the view reports when
 * GetPlantList is called. It passes the parsed PlanCodeListEntity, or the error code and message,
 * straight back to that view. The view's getParameters runs once per call, so each call asks for
 * whatever page the view holds then. model and view come from setModelView and must be set first.
 */
package com.obrorex.bamboo.plan.p;

import com.obrorex.bamboo.plan.m.PlanCodeListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class PlanCodePresnter extends BasePresenter<UploadModelImpl<PlanCodeListEntity>, ICommonView<PlanCodeListEntity>> {

    public PlanCodePresnter() {
    }

    /**
     * Loads the page of plan codes the view asks for.
     */
    public void GetPlantList() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlanCodeListEntity>() {
                    @Override
                    public void onCompleted(PlanCodeListEntity entity) {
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
        // Registered with addSub alongside the presenter's other subscriptions.
        addSub(subscrip);
    }

}
