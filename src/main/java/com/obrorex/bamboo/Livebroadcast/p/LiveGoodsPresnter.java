/*
 * Posts the view's parameters to its URL and delivers the decoded RoomGoodsEntity, or the error
 * details, back to the same view.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class LiveGoodsPresnter extends BasePresenter<UploadModelImpl<RoomGoodsEntity>, ICommonView<RoomGoodsEntity>> {

    public void GetGoodsList(){
        // The response class comes from view.getEClass(), so the view has to report a class that
        // the reply can be decoded into.
        Subscription subscrip =model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(),
                        new IPresenterCallback<RoomGoodsEntity>() {
                            @Override
                            public void onCompleted(RoomGoodsEntity entity) {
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
        // The subscription is handed to the base presenter through addSub instead of being stored
        // in this class.
        addSub(subscrip);
    }
}
