/*
 * Loads records for an AccalimedView. GetRecord passes its type argument to the view's
 * getCuUrlAction to pick the URL, then posts that URL with the view's parameters. The reply is
 * decoded into UnaccalimedEntity through getEClass and the outcome is forwarded to the view. The
 * subscription goes to addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.UnaccalimedEntity;
import com.obrorex.bamboo.wallet.v.AccalimedView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class UnaccalimedPresnter extends BasePresenter<UploadModelImpl<UnaccalimedEntity>, AccalimedView> {
    public UnaccalimedPresnter() {
    }

    public void GetRecord(String type) {
        // The type string only selects the URL and is not added to the parameters. If the server
        // also needs it in the body, the view's getParameters must supply it.
        Subscription subscrip = model.postHeadbody(view.getCuUrlAction(type), view.getParameters(), new ResponseSubscriber<UnaccalimedEntity>(view.getEClass(), new IPresenterCallback<UnaccalimedEntity>() {
            @Override
            public void onCompleted(UnaccalimedEntity entity) {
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
