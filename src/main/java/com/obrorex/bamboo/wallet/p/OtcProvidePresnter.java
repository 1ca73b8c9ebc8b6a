/*
 * Submits a provide request: ProvideOrder posts the view's URL action and parameters through the
 * upload model and returns the BaseEntity result, or the error code, code string and message, to
 * the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class OtcProvidePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    /*提供bamb*/
    public void ProvideOrder() {
        // Success and failure are passed through without inspecting the entity, so any status
        // check on the BaseEntity is left to the view.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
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
        // The subscription is handed to addSub on the base presenter.
        addSub(subscrip);
    }
}
