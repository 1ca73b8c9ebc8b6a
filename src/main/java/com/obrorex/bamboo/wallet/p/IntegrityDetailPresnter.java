/*
 * Fetches an integrity detail list: GetRecord posts the view's URL action and parameters through
 * the upload model and sends the IntegrityDetailEntity result, or the error code, code string and
 * message, straight to the ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.IntegrityDetailEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class IntegrityDetailPresnter extends BasePresenter<UploadModelImpl<IntegrityDetailEntity>, ICommonView<IntegrityDetailEntity>> {
    /*获取明细列表*/
    public void GetRecord() {
        // No loading state is handled here, so any progress display is left to the view, which
        // sees only the final onCompleted or onError call.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<IntegrityDetailEntity>() {
                    @Override
                    public void onCompleted(IntegrityDetailEntity entity) {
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
