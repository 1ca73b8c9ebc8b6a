/*
 * Fetches contract info with a bodiless post to the view's URL and forwards the outcome to the
 * same view: a MyContractInfoEntity on success, or the three error values on failure.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.MyContractInfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class MyContractInfoPresnter extends BasePresenter<UploadModelImpl<MyContractInfoEntity>, ICommonView<MyContractInfoEntity>> {

    public void getContractInfo()
    {
        // The parse class is fixed to MyContractInfoEntity, so whatever getEClass the view reports
        // is not consulted for this request.
        Subscription subscrip=model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(MyContractInfoEntity.class, new IPresenterCallback<MyContractInfoEntity>() {
            @Override
            public void onCompleted(MyContractInfoEntity entity) {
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
