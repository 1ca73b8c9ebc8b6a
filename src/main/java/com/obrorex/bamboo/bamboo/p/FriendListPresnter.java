/*
 * Sends the view's parameters to its URL action through postHeadbody. It delivers the parsed
 * FriendListEntity to the view, or on failure the error code, code string and message.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.FriendListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FriendListPresnter extends BasePresenter<UploadModelImpl<FriendListEntity>, ICommonView<FriendListEntity>> {

    /**
     * The class from view.getEClass() is passed to ResponseSubscriber as the parse target for
     * FriendListEntity. The raw JSON hook is left empty.
     */
    public void GetFriendList(){
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<FriendListEntity>(view.getEClass(), new IPresenterCallback<FriendListEntity>() {
            @Override
            public void onCompleted(FriendListEntity entity) {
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

}
