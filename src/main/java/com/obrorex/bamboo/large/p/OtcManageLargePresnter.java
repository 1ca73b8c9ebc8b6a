/*
 * Fetches a LargeEntrustEntity list with one POST built from the view's URL and parameters, then
 * forwards the parsed result or the error to the ICommonView. The view chooses the request
 * parameters, so any paging is decided there.
 */
package com.obrorex.bamboo.large.p;

import com.obrorex.bamboo.large.m.LargeEntrustEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OtcManageLargePresnter extends BasePresenter<UploadModelImpl<LargeEntrustEntity>, ICommonView<LargeEntrustEntity>> {
    public void GetOTCmanage() {
        // model and view must be set before calling; repeated calls start independent requests,
        // and each Subscription goes to addSub.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<LargeEntrustEntity>(view.getEClass(), new IPresenterCallback<LargeEntrustEntity>() {
                    @Override
                    public void onCompleted(LargeEntrustEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // The raw-string callback is left empty, so the unparsed text is dropped.
                    @Override
                    public void OnStringComplete(String entity) {

                    }
                }));
        addSub(subscrip);
    }


}
