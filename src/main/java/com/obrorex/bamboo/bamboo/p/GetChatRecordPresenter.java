/*
 * Loads chat history as a ChatRecordEntity by posting the view's URL action and parameters to the
 * same hard-coded chat-service address. Success and failure are both forwarded to the view without
 * any processing here.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.ChatRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetChatRecordPresenter extends BasePresenter<UploadModelImpl<ChatRecordEntity>,ICommonView<ChatRecordEntity>> {

    /**
     * 获取聊天记录
     */
    public void getChatRecord() {
        // The arguments are evaluated left to right: URL action, parameters, then the entity class
        // for the ResponseSubscriber. Because of this, the view must be attached before the call,
        // or the first getter throws a NullPointerException.
        Subscription subscription= model.postUrlHeadbody("https://socket.chat-service.example/",view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<ChatRecordEntity>(){
                    @Override
                    public void onCompleted(ChatRecordEntity data) {
                        // The record entity reaches the view exactly as the subscriber delivers
                        // it.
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
        // addSub hands the running request's Subscription to the base presenter, which keeps it
        // alongside any others.
        addSub(subscription);
    }
}
