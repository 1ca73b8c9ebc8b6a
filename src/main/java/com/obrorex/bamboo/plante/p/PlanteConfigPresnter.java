/*
 * Loads the planting configuration with a GET through GetModelImpl. It sends only the view's URL
 * action, with no parameters, and passes the PlantConfigEntity or the error back to the view.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.PlantConfigEntity;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * presenter类
 */

public class PlanteConfigPresnter extends BasePresenter<GetModelImpl<PlantConfigEntity>, ICommonView<PlantConfigEntity>> {


    public PlanteConfigPresnter() {
    }

    /**
     * 数据解析
     */
    public void getPlanteConfig() {

        // Unlike the other presenters here, the response class is fixed to PlantConfigEntity.class
        // rather than taken from view.getEClass(). ResponseSubscriber is also built without the
        // diamond, as a raw type.
        Subscription subscrip = model.get(view.getUrlAction(),      //URL
                new ResponseSubscriber(PlantConfigEntity.class, new IPresenterCallback<PlantConfigEntity>() {
                    @Override
                    public void onCompleted(PlantConfigEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                        // The raw JSON goes to L.v with a label; the view sees only the parsed
                        // entity.
                        L.v("种植配置"+json);
                    }
                }));

        addSub(subscrip);
    }

}
