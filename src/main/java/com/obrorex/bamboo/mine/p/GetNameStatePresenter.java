/*
 * Requests the identity state with no body, only the view's URL action, and hands the
 * IdentityInfoEntity result or the error code, message and URL action to the view. GetNameState
 * reads model and view, so both must be attached before it runs. Its subscription goes to addSub,
 * and the raw JSON string is ignored.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.IdentityInfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetNameStatePresenter extends BasePresenter<UploadModelImpl<IdentityInfoEntity>, ICommonView<IdentityInfoEntity>> {
    public void GetNameState(){
        Subscription subscrip = model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<IdentityInfoEntity>(view.getEClass(), new IPresenterCallback<IdentityInfoEntity>() {
                    @Override
                    public void onCompleted(IdentityInfoEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        addSub(subscrip);
    }
}
