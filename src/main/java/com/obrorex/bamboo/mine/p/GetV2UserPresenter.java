/*
 * Requests user info with only the view's URL action and no parameter map. It passes the parsed
 * UserInfoEntity, or the error code, code string and message, to the view unchanged. Unlike
 * GetUserPresenter, it leaves the raw-JSON callback empty, so nothing is stored locally.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${获取用户信息P}
 */

public class GetV2UserPresenter extends BasePresenter<UploadModelImpl<UserInfoEntity>, ICommonView<UserInfoEntity>> {

    public void GetUserDate() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<UserInfoEntity>(view.getEClass(), new IPresenterCallback<UserInfoEntity>() {
            @Override
            public void onCompleted(UserInfoEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            // The raw response string is ignored here, so only onCompleted and onError reach the
            // view.
            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
