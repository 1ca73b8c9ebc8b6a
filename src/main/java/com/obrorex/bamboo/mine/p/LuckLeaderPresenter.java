/*
 * Fetches LuckLeaderEntity data with postHeadnoBody, sending only the view's URL action. It
 * forwards success or failure to the view without changes.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.LuckLeaderEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class LuckLeaderPresenter extends BasePresenter<UploadModelImpl<LuckLeaderEntity>, ICommonView<LuckLeaderEntity>> {

    /**
     * The view supplies both the URL and, through getEClass, the class used to parse the reply, so
     * both must be ready before this is called. The raw-JSON callback does nothing, and the
     * subscription goes to addSub.
     */
    public void GetDate() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<LuckLeaderEntity>(view.getEClass(), new IPresenterCallback<LuckLeaderEntity>() {
            @Override
            public void onCompleted(LuckLeaderEntity entity) {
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
