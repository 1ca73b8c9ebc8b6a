/*
 * Sends the paper-out request and wraps it in the view's progress dialog. loading() runs before
 * the post, and both callbacks call dismiss() before forwarding, so the dialog is closed whether
 * the request succeeds or fails. With PaperPayIpml as the view, those results go to
 * PaperPayActivity.
 */
package com.obrorex.bamboo.shop.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * 出纸机
 */
public class PaperPayPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    public void ParperOut(){
        // The dialog is opened before the request so that it is visible while the request runs.
        view.loading();
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view
                .getEClass(), new IPresenterCallback<BaseEntity>() {

            @Override
            public void onCompleted(BaseEntity entity) {
                view.dismiss();
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String Code, String msg) {
                // The dialog is dismissed before forwarding the error, in the same way as on
                // success, so the view is never left with a dialog still open.
                view.dismiss();
                view.onError(errorcode, Code, msg);
            }

            @Override
            public void OnStringComplete(String result) {

            }
        }));
        addSub(subscrip);
    }
}
