/*
 * Fetches planting records as a PlantrecordEntity. GetRecord posts the view's URL action and
 * parameters through the model, passes the parsed page or the error back to the view, and hands
 * the raw JSON to L.v.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.PlantrecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * presenter类
 */

public class PlantingPresnter extends BasePresenter<UploadModelImpl<PlantrecordEntity>, ICommonView<PlantrecordEntity>> {


    public PlantingPresnter() {
    }

    /**
     * 数据解析
     */
    public void GetRecord() {

        // This presenter keeps no state between calls, so anything that changes per request, such
        // as which records to fetch, has to come from view.getParameters().
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),      //URL
                view.getParameters(),     //请求的实体
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlantrecordEntity>() {
                    @Override
                    public void onCompleted(PlantrecordEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                        // The JSON is prefixed with 种植记录 before it goes to L.v.
                        L.v("种植记录"+json);
                    }
                }));
        addSub(subscrip);


    }

}
