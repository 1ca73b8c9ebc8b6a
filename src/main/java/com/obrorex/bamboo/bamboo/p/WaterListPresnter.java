/*
 * Posts the view's URL action and parameters through postHeadbody and returns a WaterListEntity to
 * the view. Errors take the same path back to the view, through onError instead of onCompleted.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.WaterListEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WaterListPresnter extends BasePresenter<UploadModelImpl<WaterListEntity>,ICommonView<WaterListEntity>>  {

    public void GetFriendList(){
        // All request inputs, namely the URL action, the parameters and the entity class, are read
        // from the view at call time. Editing the view's parameters between calls changes the next
        // request.
        Subscription  subscrip= model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<WaterListEntity>() {
                    @Override
                    public void onCompleted(WaterListEntity data) {
                        // The list entity is forwarded without inspection.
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
        // addSub lets the base presenter hold the Subscription, since this class keeps no
        // reference to it.
        addSub(subscrip);
    }
}
