/*
 * Issues one POST request typed as LargeTypeDetail and relays the outcome to an ICommonView. The
 * view supplies the URL, the parameters and the target class. ResponseSubscriber receives that
 * class and a callback whose success and error branches forward straight to the view.
 */
package com.obrorex.bamboo.large.p;

import com.obrorex.bamboo.large.m.LargeTypeDetail;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class LargeTypeDePresnter extends BasePresenter<UploadModelImpl<LargeTypeDetail>, ICommonView<LargeTypeDetail>> {
    public void GetLargeTypeDetail() {
        // model and view are inherited fields dereferenced here, so both must be set before this
        // is called; each call starts a fresh request, and its Subscription is passed to addSub.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(), new ResponseSubscriber<LargeTypeDetail>(view.getEClass(), new IPresenterCallback<LargeTypeDetail>() {
                    @Override
                    public void onCompleted(LargeTypeDetail entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String entity) {
                       // The raw response text is only written to the verbose log; nothing reaches
                       // the view from this branch.
                       L.v("卖单列表"+entity);
                    }
                }));
        addSub(subscrip);
    }


}
