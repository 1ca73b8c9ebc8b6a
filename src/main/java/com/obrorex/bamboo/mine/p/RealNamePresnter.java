/*
 * Submits a real-name identity check by posting the view's URL action and parameter map, expecting
 * a plain BaseEntity back. It forwards that entity, or the error details, to the view untouched.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${实名认证}
 */

public class RealNamePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    /**
     * The identity fields come only from getParameters. No local check is done before the request
     * goes out, and the raw JSON is dropped.
     */
    public void StartIdentity() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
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
}
