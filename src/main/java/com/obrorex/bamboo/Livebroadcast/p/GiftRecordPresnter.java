/*
 * Requests a GiftRecordEntity by posting the view's parameters to its URL. The decoded entity, or
 * the error code, code string and message, is passed straight back to the view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.GiftRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GiftRecordPresnter extends BasePresenter<UploadModelImpl<GiftRecordEntity>, ICommonView<GiftRecordEntity>> {

    public void GetRecord(){
        // The view supplies the URL and the request body, so paging or filter values must be put
        // into its parameters before this call.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<GiftRecordEntity>() {
                            @Override
                            public void onCompleted(GiftRecordEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode,code,msg);
                            }
                            // Raw-string results are ignored, so only the parsed entity or the
                            // error reaches the view.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }
}
