/*
 * Sends a reward request by posting the view's URL action and parameters through postHeadbody. The
 * reply is typed as the general BaseEntity rather than a screen-specific entity and is handed to
 * the view on success or failure.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class RewardPresnter extends BasePresenter<UploadModelImpl<BaseEntity>,ICommonView<BaseEntity>> {


    /**
     * 打赏
     */
    public void GetRaward(){
       // The request content comes entirely from view.getParameters(), read at call time. Calling
       // GetRaward twice with unchanged view state sends the same request twice, since nothing
       // here guards against repeats.
       Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<BaseEntity>(
                        view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity data) {
                        // The BaseEntity reply goes straight to the view.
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
        // addSub lets the base presenter keep the Subscription.
        addSub(subscrip);
    }
}
