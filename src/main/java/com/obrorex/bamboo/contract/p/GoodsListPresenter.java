/*
 * Fetches a goods list with a bodiless post to the view's URL. The reply goes to the view's
 * onCompleted as a GoodsListEntity, or the error number, code string and message go to its
 * onError.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GoodsListPresenter extends BasePresenter<UploadModelImpl<GoodsListEntity>, ICommonView<GoodsListEntity>> {

    public void getList()
    {
        // Sends no parameters, and the reply class is fixed to GoodsListEntity rather than asked
        // of view.getEClass().
        Subscription subscrip=model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<>(GoodsListEntity.class, new IPresenterCallback<GoodsListEntity>() {
            @Override
            public void onCompleted(GoodsListEntity entity) {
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
