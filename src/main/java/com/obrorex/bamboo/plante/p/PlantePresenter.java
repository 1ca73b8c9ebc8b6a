/*
 * Loads the planting summary as a PlanteEntity. GetPlantedata posts to the view's URL action
 * through the model with no request body. It forwards the parsed entity, or the error code, code
 * string and message, to the view.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.PlanteEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class PlantePresenter extends BasePresenter<UploadModelImpl<PlanteEntity>, ICommonView<PlanteEntity>> {


    public PlantePresenter() {
    }

    /**
     * 数据解析
     */
    public void GetPlantedata() {

        // postHeadnoBody takes only the URL and the subscriber, so view.getParameters() is never
        // called. As far as this class goes, only the URL action shapes the request.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),      //URL
                                                    new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlanteEntity>() {
                                                        @Override
                                                        public void onCompleted(PlanteEntity entity) {
                                                            view.onCompleted(entity);
                                                        }

                                                        @Override
                                                        public void onError(int errorcode, String code, String msg) {
                                                            view.onError(errorcode, code, msg);
                                                        }

                                                        // OnStringComplete is empty, so the raw JSON is
                                                        // dropped at this level.
                                                        @Override
                                                        public void OnStringComplete(String json) {

                                                        }
                                                    }));
        addSub(subscrip);

    }

}
