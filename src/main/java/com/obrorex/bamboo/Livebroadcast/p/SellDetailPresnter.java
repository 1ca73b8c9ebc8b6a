/*
 * Requests a SellDetailEntity by posting the view's parameters to its URL. The decoded reply, or
 * the error code, code string and message, is forwarded to the view unchanged.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.SellDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SellDetailPresnter extends BasePresenter<UploadModelImpl<SellDetailEntity>, ICommonView<SellDetailEntity>> {

    public void GetRecord(){
        // The view supplies the URL, the body and the decode class, so it must be fully set up
        // before this call.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<SellDetailEntity>() {
                            @Override
                            public void onCompleted(SellDetailEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode,code,msg);
                            }
                            // The raw-string callback is empty, so text-only replies are not
                            // passed on to the view.
                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }
}
