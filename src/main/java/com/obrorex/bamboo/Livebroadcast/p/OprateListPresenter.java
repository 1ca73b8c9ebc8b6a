/*
 * Drives two POST requests that both decode into LiveGoodsEntity, using a view type that exposes
 * separate URL and parameter getters for each. Listing goes to the view's onCompleted and the add
 * operation to onOprateCompleted, while failures from either go to the shared onError.
 */
package com.obrorex.bamboo.Livebroadcast.p;

import com.obrorex.bamboo.Livebroadcast.m.LiveGoodsEntity;
import com.obrorex.bamboo.Livebroadcast.v.OprateListView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class OprateListPresenter extends BasePresenter<UploadModelImpl<LiveGoodsEntity>, OprateListView> {
    /**
     * Fetches the list from getUrlAction with getParameters as the body.
     */
    public void getList() {
        // The class is fixed to LiveGoodsEntity here instead of being taken from the view.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(),
                new ResponseSubscriber<>(LiveGoodsEntity.class,
                        new IPresenterCallback<LiveGoodsEntity>() {
                            @Override
                            public void onCompleted(LiveGoodsEntity entity) {
                                view.onCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode, code, msg);
                            }

                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }

    /**
     * Uses the separate getAddUrlAction and getOprateParameters, so the list URL and parameters
     * are left untouched by this call.
     */
    public void getAddList() {
        Subscription subscrip = model.postHeadbody(view.getAddUrlAction(), view.getOprateParameters(),
                new ResponseSubscriber<>(LiveGoodsEntity.class,
                        new IPresenterCallback<LiveGoodsEntity>() {
                            @Override
                            public void onCompleted(LiveGoodsEntity entity) {
                                // The add result goes to onOprateCompleted, so the view can tell
                                // it apart from a list refresh.
                                view.onOprateCompleted(entity);
                            }

                            @Override
                            public void onError(int errorcode, String code, String msg) {
                                view.onError(errorcode, code, msg);
                            }

                            @Override
                            public void OnStringComplete(String json) {

                            }

                        }));
        addSub(subscrip);
    }
}
