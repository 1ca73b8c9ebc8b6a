/*
 * Searches for a friend by posting the view's URL action and parameters through postHeadbody. The
 * FriendDetailEntity or error is sent back to the view, so the search criteria live entirely in
 * the view's parameter set.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * 功能描述：搜索好友
 */
public class SearchFriendPresnter extends BasePresenter<UploadModelImpl<FriendDetailEntity>,ICommonView<FriendDetailEntity>> {

    /**
     * 搜索好友
     */
    public void SearchFriend(){
      // The URL action, parameters and entity class are all pulled from the view when SearchFriend
      // runs, so the view must be attached first. Changing the view's parameters between calls
      // changes what is searched.
      Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<FriendDetailEntity>(
                        view.getEClass(), new IPresenterCallback<FriendDetailEntity>() {
                    @Override
                    public void onCompleted(FriendDetailEntity data) {
                        // The matched friend detail is forwarded as is.
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        view.onError(action,errcode,Message);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }
                }));
        // addSub hands the Subscription to the base presenter, because nothing in this class keeps
        // it.
        addSub(subscrip);
    }

}
