/*
 * Asks the model for a bodiless post to the view's URL and reports the outcome to the same view. A
 * successful response, read into AgreeProtocalEntity, goes to view.onCompleted; a failure goes to
 * view.onError with its three values unchanged.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.AgreeProtocalEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AgreeContractPresenter extends BasePresenter<UploadModelImpl<AgreeProtocalEntity>, ICommonView<AgreeProtocalEntity>> {

    public void goAgreeContract()
    {
        // The response class is fixed to AgreeProtocalEntity here rather than taken from
        // view.getEClass() as the body-posting presenters do, and no parameters are sent.
        Subscription subscrip=model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(AgreeProtocalEntity.class, new IPresenterCallback<AgreeProtocalEntity>() {
            @Override
            public void onCompleted(AgreeProtocalEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                // The error number, code string and message pass through as received; nothing here
                // retries or translates them.
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }

}
