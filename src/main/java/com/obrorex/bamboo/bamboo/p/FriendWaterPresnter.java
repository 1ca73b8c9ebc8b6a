/*
 * Runs two postHeadbody requests for a FriendWaterView with the same parameters and parse target:
 * WaterFriend goes to getUrlAction and DeleteFriend to getDeleteUrlAction. Results are told apart
 * by callback: WaterFriend reports to onCompleted, DeleteFriend reports to onDeleteCompleted, and
 * both share onError.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.WaterEndEntity;
import com.obrorex.bamboo.bamboo.v.FriendWaterView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class FriendWaterPresnter extends BasePresenter<UploadModelImpl<WaterEndEntity>, FriendWaterView> {


    public void WaterFriend(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<WaterEndEntity>(view.getEClass(), new IPresenterCallback<WaterEndEntity>() {
            @Override
            public void onCompleted(WaterEndEntity entity) {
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

    /**
     * Both requests parse through view.getEClass() into WaterEndEntity, so a delete response is
     * read as that type too.
     */
    public void DeleteFriend(){

        Subscription subscrip = model.postHeadbody(view.getDeleteUrlAction(),view.getParameters(), new ResponseSubscriber<WaterEndEntity>(view.getEClass(), new IPresenterCallback<WaterEndEntity>() {
            @Override
            public void onCompleted(WaterEndEntity entity) {
                // Routing to onDeleteCompleted instead of onCompleted is what lets the view handle
                // a delete apart from a watering result.
                view.onDeleteCompleted(entity);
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
