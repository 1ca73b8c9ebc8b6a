/*
 * Sends the view's parameters to its URL action through postHeadbody. It returns the parsed
 * FriendRequestEntity, or the error code, code string and message, to the view unchanged.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.FriendRequestEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class FriendRequestPresnter extends BasePresenter<UploadModelImpl<FriendRequestEntity>, ICommonView<FriendRequestEntity>> {





    /**
     * Despite its name, this loads FriendRequestEntity data. The view's own URL action decides
     * which endpoint is hit, and the raw JSON callback is unused.
     */
    public void GetFriendList(){

        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<FriendRequestEntity>(view.getEClass(),new IPresenterCallback<FriendRequestEntity>() {
            @Override
            public void onCompleted(FriendRequestEntity entity) {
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
