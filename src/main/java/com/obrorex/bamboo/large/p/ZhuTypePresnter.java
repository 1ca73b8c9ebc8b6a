/*
 * Requests the ZhuTypeEntity type list with postHeadnoBody, which takes only the view's URL. It
 * forwards the parsed entity or the error to the ICommonView.
 */
package com.obrorex.bamboo.large.p;

import com.obrorex.bamboo.large.m.ZhuTypeEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class ZhuTypePresnter extends BasePresenter<UploadModelImpl<ZhuTypeEntity>, ICommonView<ZhuTypeEntity>> {
    public void getZhuType() {
        // Unlike the other presenters here, no parameters are sent, and the parse class is fixed
        // to ZhuTypeEntity.class rather than taken from view.getEClass().
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(),
                new ResponseSubscriber<ZhuTypeEntity>(ZhuTypeEntity.class, new IPresenterCallback<ZhuTypeEntity>() {
                    @Override
                    public void onCompleted(ZhuTypeEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String entity) {
                   // Raw body text is only logged; the view hears only from onCompleted or
                   // onError.
                   L.v("====竹林"+entity);
                    }
                }));
        addSub(subscrip);
    }


}
