/*
 * Fetches a record list for an ICommonView: GetRecord posts the view's URL action and parameters
 * through the upload model and forwards the BambCodeEntity result or the error triple straight
 * back to the view.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class BambRecordPresnter extends BasePresenter<UploadModelImpl<BambCodeEntity>, ICommonView<BambCodeEntity>>{
    /*获取Bamb流水列表*/
    public void GetRecord() {
        // Model and view are cast to raw types, so the compiler does not tie getEClass to the
        // BambCodeEntity callback type; keeping the two matched is up to the view.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<BambCodeEntity>() {
                    @Override
                    public void onCompleted(BambCodeEntity entity) {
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
        // The subscription is handed to the base presenter through addSub.
        addSub(subscrip);
    }
}
