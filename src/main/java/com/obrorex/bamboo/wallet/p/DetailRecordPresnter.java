/*
 * Fetches a detail list: GetRecord posts the view's URL action and parameters through the upload
 * model and passes each DetailRecordEntity result, or the error code, code string and message, to
 * the ICommonView unchanged.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.DetailRecordEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class DetailRecordPresnter extends BasePresenter<UploadModelImpl<DetailRecordEntity>, ICommonView<DetailRecordEntity>>{
    /*获取明细列表*/
    public void GetRecord() {
        // getEClass is read from the view rather than fixed here, and the raw casts leave the
        // compiler unable to check it against DetailRecordEntity.
        Subscription subscrip = ((UploadModelImpl) this.model).postHeadbody(this.view.getUrlAction(),
                ((ICommonView) this.view).getParameters(),
                new ResponseSubscriber(((ICommonView) this.view).getEClass(), new IPresenterCallback<DetailRecordEntity>() {
                    @Override
                    public void onCompleted(DetailRecordEntity entity) {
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
        // The subscription is registered through addSub so the base presenter holds it.
        addSub(subscrip);
    }
}
