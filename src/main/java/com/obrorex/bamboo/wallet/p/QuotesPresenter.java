/*
 * Fetches spot quote data through GetModelImpl.getUrl, combining a fixed base address with the
 * view's URL and parameters. The reply is decoded into CurrentSpotsEntity and success or error is
 * relayed to the view. The raw response string is also written to the log, and the subscription
 * goes to addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.wallet.m.CurrentSpotsEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class QuotesPresenter extends BasePresenter<GetModelImpl<CurrentSpotsEntity>, ICommonView<CurrentSpotsEntity>> {
    public QuotesPresenter() {
    }

    public void Getquotedate() {
        // The base address is hard-coded here and not taken from the view, so only the path and
        // parameters vary. The decode class is fixed to CurrentSpotsEntity.class, so the view's
        // getEClass is not consulted.
        Subscription subscrip = model.getUrl("http://spot.example/", view.getUrlAction(),view.getParameters(), new ResponseSubscriber<CurrentSpotsEntity>(CurrentSpotsEntity.class, new IPresenterCallback<CurrentSpotsEntity>() {
            @Override
            public void onCompleted(CurrentSpotsEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The raw reply is logged with a prefix so it can be inspected next to the decoded
                // result.
                L.v("单币==" + json);
            }
        }));
        addSub(subscrip);
    }
}
