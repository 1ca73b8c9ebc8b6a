/*
 * Loads the list of planting packages as a PlantTypeEntity. getPlantelist posts to the view's URL
 * action through the model with no body. It forwards the parsed list, or the error code, code
 * string and message, to the view.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class PlanteTypePresenter extends BasePresenter<UploadModelImpl<PlantTypeEntity>, ICommonView<PlantTypeEntity>> {


    public PlanteTypePresenter() {
    }

    /**
     * 数据解析
     */
    public void getPlantelist() {

        // Like PlantePresenter, this uses postHeadnoBody, so view.getParameters() is not called
        // and no request entity is sent.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),      //URL
                                                    new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlantTypeEntity>() {
                                                        @Override
                                                        public void onCompleted(PlantTypeEntity entity) {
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
        // The Subscription goes to addSub. A second call made before the first finishes adds a
        // second Subscription alongside it.
        addSub(subscrip);

    }

}
