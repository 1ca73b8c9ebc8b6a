/*
 * Sends the dig-out request. GoDiged posts the view's URL action and parameters through the model.
 * On success it reports to the view with a plain BaseEntity, which adds no data fields of its own;
 * on failure it forwards the error code, code string and message.
 */
package com.obrorex.bamboo.plante.p;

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

public class DigedPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {


    public DigedPresnter() {
    }

    /**
     * 数据解析
     */
    public void GoDiged() {
        // The response class comes from view.getEClass(), not from a fixed class as in
        // PlanteConfigPresnter.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),      //URL
                view.getParameters(),     //请求的实体
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // OnStringComplete is left empty, so the raw JSON is not used here.
                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);

    }

}
