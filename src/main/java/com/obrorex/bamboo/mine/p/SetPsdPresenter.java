/*
 * Sets or changes the login password by posting the view's URL action and parameter map, expecting
 * a BaseEntity reply. That reply, or any error code, code string and message, is passed to the
 * view.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * Desc: ${设置或修改登录密码}
 */

public class SetPsdPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    /**
     * Unlike most presenters here, the raw-JSON callback is not empty: it hands the response
     * string to L.v. The other two callbacks forward to the view as usual.
     */
    public void SetPassword() {
        Subscription subscription = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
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
                L.v(json);
            }
        }));
        addSub(subscription);
    }
}
