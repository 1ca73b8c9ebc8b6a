/*
 * Sends two profile changes, the photo and the nickname, through the model's postHeadbody call,
 * and passes the parsed BaseEntity or the error back to the bound view. Each method reads its URL
 * action and parameters from the view at the moment it is called. The view must therefore supply
 * getUrlAction and getParameters for the photo, and getNickUrlAction and getNickParameters for the
 * nickname. Each returned Subscription is passed to addSub on the base presenter.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.v.UserInfoChangeView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class UserInfoChangePresnter  extends BasePresenter<UploadModelImpl<BaseEntity>, UserInfoChangeView> {
    public void ChangePhoto(){
        // view.getEClass() tells the ResponseSubscriber which class to parse the reply into. Both
        // methods report to the same view.onCompleted and view.onError, so those callbacks get no
        // argument that says which request finished.
        Subscription subscrip=model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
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
    public void ChangeNickname(){
        // Same flow as ChangePhoto; only the URL action and the parameter map, both taken from the
        // view, differ.
        Subscription subscrip=model.postHeadbody(view.getNickUrlAction(), view.getNickParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
            @Override
            public void onCompleted(BaseEntity entity) {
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
