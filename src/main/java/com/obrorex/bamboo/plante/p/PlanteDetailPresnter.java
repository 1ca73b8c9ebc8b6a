/*
 * Fetches the detail of one planting as a PlanteDetailEntity. GetDetail posts the view's URL
 * action and parameters through the model and hands the parsed entity or the error back to the
 * view. Which planting comes back depends on the parameters the view builds, because the presenter
 * adds none.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.PlanteDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * presenter类
 */

public class PlanteDetailPresnter extends BasePresenter<UploadModelImpl<PlanteDetailEntity>, ICommonView<PlanteDetailEntity>> {


    public PlanteDetailPresnter() {
    }

    /**
     * 数据解析
     */
    public void GetDetail() {

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),      //URL
                view.getParameters(),     //请求的实体
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<PlanteDetailEntity>() {
                    @Override
                    public void onCompleted(PlanteDetailEntity entity) {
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
        // Each call to GetDetail posts again and adds another Subscription through addSub; nothing
        // here cancels an earlier one.
        addSub(subscrip);

    }

}
