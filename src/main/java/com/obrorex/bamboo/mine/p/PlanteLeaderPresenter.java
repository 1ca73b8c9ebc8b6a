/*
 * Fetches planting leader data as a PlanteLeaderEntity, using postHeadnoBody with the view's URL
 * action alone. It then hands the parsed entity, or the error code, code string and message, back
 * to the view.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.PlanteLeaderEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${种植领导者数据}
 */

public class PlanteLeaderPresenter extends BasePresenter<UploadModelImpl<PlanteLeaderEntity>, ICommonView<PlanteLeaderEntity>> {

    /**
     * No parameter map is passed, only the URL action. The raw-JSON callback is empty, and the
     * subscription is stored with addSub.
     */
    public void GetDate() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<PlanteLeaderEntity>(view.getEClass(), new IPresenterCallback<PlanteLeaderEntity>() {
            @Override
            public void onCompleted(PlanteLeaderEntity entity) {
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
        addSub(subscrip);
    }
}
