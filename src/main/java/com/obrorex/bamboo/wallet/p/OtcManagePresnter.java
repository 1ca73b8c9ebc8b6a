/*
 * Fetches a published OTC list: GetOTCmanage posts the view's URL action and parameters through
 * the upload model and forwards the OtcPublisListEntity result or the error triple unchanged to
 * the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.OtcPublisListEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OtcManagePresnter extends BasePresenter<UploadModelImpl<OtcPublisListEntity>, ICommonView<OtcPublisListEntity>>{
    /*获取列表*/
    public void GetOTCmanage() {
        // The view is cast to raw ICommonView for getParameters, getEClass and the callbacks, so
        // the compiler does not check the class returned by getEClass against OtcPublisListEntity.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<OtcPublisListEntity>() {
                    @Override
                    public void onCompleted(OtcPublisListEntity entity) {
                        ((ICommonView) view).onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        ((ICommonView) view).onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        // The subscription is passed to addSub on the base presenter.
        addSub(subscrip);
    }
}
