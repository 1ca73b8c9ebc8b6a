/*
 * Loads a SendFriendEntity with postHeadnoBody, which receives only the view's URL action and no
 * parameter set. The result or error is routed back to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.SendFriendEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class SendListPresenter extends BasePresenter<UploadModelImpl<SendFriendEntity>,ICommonView<SendFriendEntity>>  {



    public void GetSendlist(){
     // Unlike the postHeadbody presenters, view.getParameters() is never read here. Any values the
     // request needs must therefore be carried by the URL action itself or added inside the model.
     Subscription subscrip= model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<SendFriendEntity>(
                        view.getEClass(), new IPresenterCallback<SendFriendEntity>() {
                    @Override
                    public void onCompleted(SendFriendEntity data) {
                        // The entity reaches the view without any changes.
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        // The failure details are relayed unchanged.
                        view.onError(action,errcode,Message);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }
                }));
        // The Subscription is passed to the base presenter through addSub.
        addSub(subscrip);
    }
}
