/*
 * Requests the analysis history with no body, only the view's URL action, and hands the
 * UserNewAnalysisEntity result or the error code, message and URL action to the view.
 * GetAnalHistory reads model and view, so both must be attached first. Its subscription goes to
 * addSub, and repeated calls start separate requests.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.UserNewAnalysisEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AnalyHistoryPresenter extends BasePresenter<UploadModelImpl<UserNewAnalysisEntity>, ICommonView<UserNewAnalysisEntity>> {

    public void GetAnalHistory() {
        Subscription subscrip = model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<UserNewAnalysisEntity>() {
                    @Override
                    public void onCompleted(UserNewAnalysisEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    // The raw JSON string is not used.
                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);
    }
}
