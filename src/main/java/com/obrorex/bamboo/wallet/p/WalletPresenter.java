/*
 * Fetches wallet data for a common view. The view supplies the route and the entity class, and the
 * model posts a request with headers only. The response subscriber then passes a parsed entity or
 * an error back to the view through the callback. The returned subscription is handed to addSub of
 * the base presenter.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.WalletEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class WalletPresenter extends BasePresenter<UploadModelImpl<WalletEntity>, ICommonView<WalletEntity>> {



    public void GetWalletdata(){
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<WalletEntity>(view.getEClass(), new IPresenterCallback<WalletEntity>() {
            @Override
            public void onCompleted(WalletEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // Raw JSON is only logged here, and the view gets nothing from this callback.
                L.v(json);
            }
        }));
        addSub(subscrip);
    }


}
