/*
 * Sends one postHeadbody request built from the view's URL action and parameters, and passes the
 * parsed BaseEntity or the error codes straight back to the view. The class from view.getEClass()
 * tells ResponseSubscriber what type to parse into.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AcceptRedPresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {


    public void GetAcceptRed(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<BaseEntity>(view.getEClass(),new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        // Keeping the subscription through addSub is the only handle this presenter retains on the
        // request it just started.
        addSub(subscrip);
    }
}
