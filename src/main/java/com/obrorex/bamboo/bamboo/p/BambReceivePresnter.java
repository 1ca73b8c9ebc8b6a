/*
 * Sends the view's parameters to its URL action through postHeadbody. It forwards the BaseEntity
 * result, or the error codes and message, to the view without inspecting them.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class BambReceivePresnter extends BasePresenter<UploadModelImpl<BaseEntity>, ICommonView<BaseEntity>> {


    /**
     * The same view supplies the URL, the body and the target class, and it also receives the
     * outcome, so it must be attached before this runs. The raw JSON is not used.
     */
    public void ReceiveBamb(){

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
        addSub(subscrip);
    }
}
