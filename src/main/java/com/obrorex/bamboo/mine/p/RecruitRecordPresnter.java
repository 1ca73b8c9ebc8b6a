/*
 * Loads recruitment records as a ReRecordEntity by posting the view's URL action with its
 * parameters. The parsed result, or the error code, code string and message, is routed back to the
 * same view.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.ReRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${招募记录}
 */

public class RecruitRecordPresnter extends BasePresenter<UploadModelImpl<ReRecordEntity>, ICommonView<ReRecordEntity>> {

    /**
     * Each call creates a new subscription registered through addSub. The raw-JSON callback does
     * nothing here.
     */
    public void GetRecord() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<ReRecordEntity>(view.getEClass(), new IPresenterCallback<ReRecordEntity>() {
            @Override
            public void onCompleted(ReRecordEntity entity) {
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
