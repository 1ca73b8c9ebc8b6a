/*
 * Fetches an exchange record list: GetRecord posts the view's URL action and parameters through
 * the upload model and forwards the CodeEntity result or the error triple directly to the
 * ICommonView.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.CodeEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class ExchangeRecordPresnter extends BasePresenter<UploadModelImpl<CodeEntity>, ICommonView<CodeEntity>> {
    /*获取明细列表*/
    public void GetRecord() {
        // Each call builds a fresh subscriber and request, and nothing here cancels an earlier
        // one, so overlapping calls each report to the view.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<CodeEntity>() {
                    @Override
                    public void onCompleted(CodeEntity entity) {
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
        // The subscription is stored through addSub on the base presenter.
        addSub(subscrip);
    }
}
