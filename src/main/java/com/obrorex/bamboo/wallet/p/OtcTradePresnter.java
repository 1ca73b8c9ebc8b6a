/*
 * Loads the details of one OTC trade. GetOTCtradedetail posts the common view's URL and
 * parameters, decodes the reply into OtcDetailEntity through the view's getEClass, and relays
 * success or error to the view unchanged. The subscription is registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OtcDetailEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * OTC交易详情
 */
public class OtcTradePresnter extends BasePresenter<UploadModelImpl<OtcDetailEntity>, ICommonView<OtcDetailEntity>> {
    public OtcTradePresnter() {
    }

    public void GetOTCtradedetail() {
        // Which trade is loaded depends only on what the view's getParameters returns at call
        // time; the presenter adds nothing of its own.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<OtcDetailEntity>(view.getEClass(), new IPresenterCallback<OtcDetailEntity>() {
            @Override
            public void onCompleted(OtcDetailEntity entity) {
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
