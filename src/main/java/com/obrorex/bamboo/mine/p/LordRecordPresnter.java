/*
 * Loads record data as a PlanteLeaderEntity by posting the view's URL action together with its
 * parameter map. It then relays the result, or the error code, code string and message, to the
 * view. PlanteLeaderPresenter uses the same entity type, but this request carries parameters while
 * that one sends none.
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
 * Desc: ${领地记录}
 */

public class LordRecordPresnter extends BasePresenter<UploadModelImpl<PlanteLeaderEntity>, ICommonView<PlanteLeaderEntity>> {

    /**
     * Each call starts a new request and registers its subscription through addSub. Earlier
     * requests are not cancelled here.
     */
    public void GetLordRecord() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<PlanteLeaderEntity>(view.getEClass(), new IPresenterCallback<PlanteLeaderEntity>() {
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
