/*
 * Loads the wallet list with a body-less post to the view's URL, decodes it into WalletListEntity
 * through getEClass, and forwards success or error to the view. The raw reply is logged, and the
 * subscription is registered with addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.WalletListEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class WalletListPresenter extends BasePresenter<UploadModelImpl<WalletListEntity>, ICommonView<WalletListEntity>> {
    public WalletListPresenter() {
    }

    public void GetWalletList() {

        // No parameters are read from the view, so the URL alone determines the request.
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<WalletListEntity>(view.getEClass(), new IPresenterCallback<WalletListEntity>() {
            @Override
            public void onCompleted(WalletListEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The raw reply text is logged for inspection.
                L.v(json);
            }
        }));
        addSub(subscrip);
    }
}
