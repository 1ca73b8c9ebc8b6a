/*
 * Posts the view's URL action and parameters to a fixed chat-service base address. The resulting
 * ChatListEntity or error is relayed to the view, which supplies both the request inputs and the
 * handlers for the outcome.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.ChatListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetChatListPresenter extends BasePresenter<UploadModelImpl<ChatListEntity>,ICommonView<ChatListEntity>> {
    public void getChatList() {
        // Unlike the postHeadbody presenters, this passes an explicit base address fixed in code
        // ahead of the view's URL action. getParameters is read at call time, so changing the
        // view's parameters between calls changes the request.
        Subscription subscription= model.postUrlHeadbody("https://socket.chat-service.example/",view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<ChatListEntity>(){
                    @Override
                    public void onCompleted(ChatListEntity data) {
                        view.onCompleted(data);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        // The action, error code and message pass through untouched, so the view
                        // decides how a failure is shown.
                        view.onError(action,errcode,Message);
                    }
                })
        );
        // The Subscription is handed to the base presenter through addSub and is not stored here.
        addSub(subscription);
    }
}
