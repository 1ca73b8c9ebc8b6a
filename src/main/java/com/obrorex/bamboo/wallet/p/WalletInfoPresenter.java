/*
 * Loads wallet info with a body-less post to the view's URL, decodes it into WalletInfoEntity
 * through getEClass, and forwards success or error to the view. The raw JSON reply is also stored
 * through SPUtils under the key newwallet_info, using the view's Context. The subscription goes to
 * addSub.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import rx.Subscription;

public class WalletInfoPresenter extends BasePresenter<UploadModelImpl<WalletInfoEntity>, ICommonView<WalletInfoEntity>> {
    public WalletInfoPresenter() {
    }

    public void GetWalletInfo() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<WalletInfoEntity>(view.getEClass(), new IPresenterCallback<WalletInfoEntity>() {
            @Override
            public void onCompleted(WalletInfoEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The stored reply is read back so it can be compared with the new one.
                String walletinfo = SPUtils.getString(view.getContext(), "newwallet_info");
                // The write is skipped only when a non-blank stored value equals the new JSON
                // exactly; a blank store or any difference saves the new string. For example,
                // stored {a:1} with reply {a:1} means no write, while reply {a:2} overwrites it.
                if (!StringUtils.isBlank(walletinfo)) {
                    if (!walletinfo.equals(json)) {
                        SPUtils.putString(view.getContext(), "newwallet_info", json);
                    }
                } else {
                    SPUtils.putString(view.getContext(), "newwallet_info", json);
                }


            }
        }));
        addSub(subscrip);
    }
}
