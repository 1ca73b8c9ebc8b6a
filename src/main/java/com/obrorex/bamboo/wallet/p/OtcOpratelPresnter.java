/*
 * Runs three OTC order actions for an OtcOprateView: submit, cancel and confirm receipt. Each one
 * posts the view's getParameters with a different URL action, builds a ResponseSubscriber from
 * getEClass and registers the subscription with addSub. All three report success to the same
 * onCompleted and failure to the same onError, so the view must remember which action it started.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.v.OtcOprateView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class OtcOpratelPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, OtcOprateView> {
    /*提交订单*/
    public void SubmitOTCOrder() {
        // Submit uses the plain getUrlAction; the other two actions change only the URL action and
        // keep the same parameter set.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                this.view.getParameters(),
               new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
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
    /*取消订单*/
    public void CancelOTCOrder() {
        // Cancel sends the same getParameters as submit, so the view has to return parameters that
        // suit whichever action is being made.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getCancelUrlAction(),
                this.view.getParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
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
    /*确认收款*/
    public void ReceiptOTCOrder() {
        // Confirming receipt uses getReceptUrlAction, and as with the other two actions, this
        // method raises or dismisses no loading indicator.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getReceptUrlAction(),
                this.view.getParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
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
        // The subscription is registered with addSub, like those of the other two actions.
        addSub(subscrip);
    }
}
