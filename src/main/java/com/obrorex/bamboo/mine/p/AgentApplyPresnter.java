/*
 * Posts the view's parameters to the view's URL action and passes the BaseEntity result, or the
 * error code, message and URL action, straight back to the view. StartApply reads both model and
 * view, so both must be attached before it runs. Each call starts a new request and registers its
 * subscription through addSub.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AgentApplyPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {

    public void StartApply() {
        Subscription subscrip = model.postHeadbody(
                view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<BaseEntity>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    // The raw JSON string is ignored here.
                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);
    }
}
