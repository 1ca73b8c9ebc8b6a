/*
 * Asks the chat service for a MsgTotleEntity by posting the view's URL action and parameters to a
 * base address fixed in code. The outcome is passed back to the view through its onCompleted or
 * onError.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.MsgTotleEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class MsgTotlePresenter extends BasePresenter<UploadModelImpl<MsgTotleEntity>,ICommonView<MsgTotleEntity>> {
    public void getDateTotle(){
        // The base address is a literal in the code rather than coming from the view. Only the URL
        // action and the parameter set vary per view, and both are read afresh each time
        // getDateTotle runs.
        Subscription subscription= model.postUrlHeadbody("https://socket.chat-service.example/",view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<MsgTotleEntity>(){
                    @Override
                    public void onCompleted(MsgTotleEntity data) {
                        // No checks or transformation are applied; the view receives the entity as
                        // delivered.
                        view.onCompleted(data);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        view.onError(action,errcode,Message);
                    }
                })
        );
        // The Subscription is passed to addSub, leaving the base presenter to hold it.
        addSub(subscription);
    }
}
