/*
 * Drives two separate POST requests against one OtcLargeActionView, both typed as
 * LargeEntrustDetailEntity and parsed with the class from view.getEClass(). Getpublishdetail reads
 * getUrlAction and getParameters and reports through onCompleted and onError. OpratePublish reads
 * getActionUrlAction and getActionParameters and reports through the action callbacks. The view
 * must have the matching URL and parameter pair ready before each call. The two methods share no
 * state, and nothing in this class orders them.
 */
package com.obrorex.bamboo.large.p;

import com.obrorex.bamboo.large.m.LargeEntrustDetailEntity;
import com.obrorex.bamboo.large.v.OtcLargeActionView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class OtcLargeDetailPresnter extends BasePresenter<UploadModelImpl<LargeEntrustDetailEntity>, OtcLargeActionView> {
    /**
     * Each call starts a new request, and its Subscription is handed to addSub, as in
     * OpratePublish.
     */
    public void Getpublishdetail() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<LargeEntrustDetailEntity>(view.getEClass(), new IPresenterCallback<LargeEntrustDetailEntity>() {
                    @Override
                    public void onCompleted(LargeEntrustDetailEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    // Raw response text is ignored in both methods; only the parsed entity or the
                    // error reaches the view.
                    @Override
                    public void OnStringComplete(String entity) {

                    }
                }));
        addSub(subscrip);
    }

    public void OpratePublish() {
        Subscription subscrip = model.postHeadbody(view.getActionUrlAction(),
                view.getActionParameters(), new ResponseSubscriber<LargeEntrustDetailEntity>(view.getEClass(), new IPresenterCallback<LargeEntrustDetailEntity>() {
                    @Override
                    public void onCompleted(LargeEntrustDetailEntity entity) {
                        // Sent to onActionCompleted so the view can tell an action result from a
                        // detail refresh; errors likewise go to onActionError.
                        view.onActionCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onActionError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String entity) {

                    }
                }));
        addSub(subscrip);
    }


}
