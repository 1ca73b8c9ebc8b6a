/*
 * Issues one POST request typed as LargeConfign and forwards the result to an ICommonView, taking
 * the URL, parameters and class from that view. Success goes to onCompleted, and failures go to
 * onError unchanged, with their numeric code, string code and message.
 */
package com.obrorex.bamboo.large.p;

import com.obrorex.bamboo.large.m.LargeConfign;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class LargeTypePresnter extends BasePresenter<UploadModelImpl<LargeConfign>, ICommonView<LargeConfign>> {
    public void GetLargeType() {
        // Requires model and view to be non-null; each call starts a separate request, and the
        // returned Subscription is handed to addSub.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<LargeConfign>(view.getEClass(), new IPresenterCallback<LargeConfign>() {
                    @Override
                    public void onCompleted(LargeConfign entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String entity) {
                      // Only logs the raw body; the view is not notified here.
                      L.v("竹林配置"+entity);
                    }
                }));
        addSub(subscrip);
    }


}
