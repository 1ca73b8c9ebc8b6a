/*
 * Loads trade lists for an Itradalist view through the upload model. GetTradelist() and
 * GetLargeTradelist() post different view-supplied actions and parameters but report to the same
 * onCompleted. The paged GetTradelist(state, page) passes its arguments to getParameters and hands
 * the state back to the view along with the result. All three send failures to onError and
 * register their subscription with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;
import com.obrorex.bamboo.wallet.v.Itradalist;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class OtcListPresenter extends BasePresenter<UploadModelImpl<OtcTradeListEntity>, Itradalist> {
    public OtcListPresenter() {
    }

    /**
     * This uses the same getUrlAction as the paged overload below and differs only in how the
     * parameters are built.
     */
    public void GetTradelist() {
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                this.view.getParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<OtcTradeListEntity>() {
                    @Override
                    public void onCompleted(OtcTradeListEntity entity) {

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

    /**
     * Results land in the same onCompleted as GetTradelist(), so the view cannot tell from the
     * callback which of the two lists arrived.
     */
    public void GetLargeTradelist() {
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getLargeUrlAction(),
                this.view.getLargeParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<OtcTradeListEntity>() {
                    @Override
                    public void onCompleted(OtcTradeListEntity entity) {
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

    /*获取订单列表*/
    public void GetTradelist(final TransaType state, int page) {
        // state is final so the anonymous callback can capture it. A call with some state and page
        // 2 returns through onCompleted(state, entity), which lets the view match the result to
        // the state it asked for.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                this.view.getParameters(state, page),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<OtcTradeListEntity>() {
                    @Override
                    public void onCompleted(OtcTradeListEntity entity) {
                        view.onCompleted(state, entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        // The subscription is registered with addSub, like those of the other two requests.
        addSub(subscrip);
    }
}
