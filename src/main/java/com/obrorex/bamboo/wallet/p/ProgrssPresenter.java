/*
 * Loads an OTC order appeal's progress. GetProgressDetail posts the view's URL and parameters,
 * decodes the reply into ProgressEntity through getEClass, and forwards success or error to the
 * view. With ProgressIpml as the view, this means the recordId parameter, the large-or-regular
 * appeal endpoint, and results delivered to the activity's setRefresh. The subscription is
 * registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.ProgressEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * OTC订单申诉进度详情
 */
public class ProgrssPresenter extends BasePresenter<UploadModelImpl<ProgressEntity>, ICommonView<ProgressEntity>> {
    public ProgrssPresenter() {
    }

    public void GetProgressDetail() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<ProgressEntity>(view.getEClass(), new IPresenterCallback<ProgressEntity>() {
            @Override
            public void onCompleted(ProgressEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
