/*
 * Places an exchange order: ProvideOrder posts the view's URL action and parameters through the
 * upload model and reports the resulting BaseEntity, or the error code, code string and message,
 * back to the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class ExchangePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>>{
    public ExchangePresnter(){

    }
    /*兑换下单*/
    public void ProvideOrder(){
        // The inputs are read from the view at the moment of the call, so the view must have its
        // order parameters ready before ProvideOrder is invoked.
        Subscription subscrip=((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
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
        // The subscription is passed to addSub on the base presenter.
        addSub(subscrip);
    }
}
