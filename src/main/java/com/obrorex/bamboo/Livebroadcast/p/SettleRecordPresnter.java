/*
 * Requests a SettleRecordEntity by posting the view's parameters to its URL. The decoded entity,
 * or the error code, code string and message, is handed back to the view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.SettleRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SettleRecordPresnter extends BasePresenter<UploadModelImpl<SettleRecordEntity>, ICommonView<SettleRecordEntity>> {

    public void GetRecord(){
        // The URL, the body and the decode class all come from the view at call time, so they must
        // be ready before this runs.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<SettleRecordEntity>() {
                            @Override
                            public void onCompleted(SettleRecordEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode,code,msg);
                            }
                            // This raw-string hook does nothing, so only the parsed entity or the
                            // error ever reaches the view.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }
}
