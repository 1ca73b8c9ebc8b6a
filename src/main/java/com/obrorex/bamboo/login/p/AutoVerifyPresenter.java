/*
 * Same upload flow as the image presenter, but the reply is parsed only as BaseEntity. The result
 * or error is forwarded to an ICommonView of BaseEntity.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AutoVerifyPresenter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void VerifyAutoiamgeData() {
        // Endpoint and body both come from the view at call time; model.upload performs the
        // request.
        Subscription subscrip = model.upload(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(BaseEntity.class, new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // Raw JSON is ignored; callers get only the parsed BaseEntity through the
                    // view.
                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        // Registers the subscription through addSub; dropping this leaves the request untracked by
        // the presenter.
        addSub(subscrip);
    }
}
