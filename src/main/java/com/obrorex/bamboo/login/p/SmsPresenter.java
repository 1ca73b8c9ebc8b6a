/*
 * Requests an SMS code through model.postnoToken with the view's action and parameters. A
 * BaseEntity reply or the error is forwarded to the view unchanged.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SmsPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {
    public void getMsgCode() {
        // Unlike upload, postnoToken is used here, the same call the password-reset and
        // third-party registration presenters make.
        Subscription subscrip = model.postnoToken(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(BaseEntity.class, new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // Raw JSON is ignored; only the parsed BaseEntity is delivered.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Registers the subscription through addSub.
        addSub(subscrip);
    }
}
