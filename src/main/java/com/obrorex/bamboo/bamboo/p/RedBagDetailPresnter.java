/*
 * Requests red-packet detail data by posting the view's URL action and parameters through
 * postHeadbody. The RedBagDetailEntity or the error comes back to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.RedBagDetailEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class RedBagDetailPresnter extends BasePresenter<UploadModelImpl<RedBagDetailEntity>,ICommonView<RedBagDetailEntity>> {


    /**
     * 红包记录
     */
    public void GetRedRecord(){

       // postHeadbody receives no base address, unlike the chat presenters that call
       // postUrlHeadbody. Each call reads the URL action, parameters and entity class from the
       // view at that moment, so the view must already be attached.
       Subscription subscrip= model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<RedBagDetailEntity>(
                        view.getEClass(), new IPresenterCallback<RedBagDetailEntity>() {
                    @Override
                    public void onCompleted(RedBagDetailEntity data) {
                        // The typed entity is forwarded without inspection.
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
        // addSub passes the Subscription to the base presenter; this class keeps no reference of
        // its own.
        addSub(subscrip);
    }
}
