/*
 * Sends the view's parameters to its URL action through postHeadbody. On success the parsed
 * FriendDetailEntity goes to the view. On failure the view gets the numeric code, string code and
 * message, each passed through unchanged.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class AddFriendPresnter extends BasePresenter<UploadModelImpl<FriendDetailEntity>, ICommonView<FriendDetailEntity>> {

    /**
     * Reads model and view directly, so both must be attached before calling. The raw JSON
     * callback is left empty, so only the parsed entity reaches the view.
     */
    public void AddFriend() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<FriendDetailEntity>(view.getEClass(), new IPresenterCallback<FriendDetailEntity>() {
            @Override
            public void onCompleted(FriendDetailEntity entity) {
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
