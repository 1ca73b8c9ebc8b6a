/*
 * Fetches territory analysis records for the user as a UserAnalysisEntity by posting the view's
 * URL action and parameters. It then passes the entity, or the error code, code string and
 * message, to the view unchanged.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.UserAnalysisEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${用户领地分析记录}
 */

public class UserAnalRecordPresnter extends BasePresenter<UploadModelImpl<UserAnalysisEntity>, ICommonView<UserAnalysisEntity>> {

    /**
     * Calling this twice starts two requests, each tracked separately through addSub. The raw-JSON
     * callback is left empty.
     */
    public void GetRecord() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<UserAnalysisEntity>(view.getEClass(), new IPresenterCallback<UserAnalysisEntity>() {
            @Override
            public void onCompleted(UserAnalysisEntity entity) {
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
