/*
 * Loads WeChat user info with a GET through model.getUrl against the WeChat API host. The view's
 * action and parameters are used, and the reply is parsed as WxInfoEntity, forwarded to the view
 * and logged as raw JSON.
 */
package com.obrorex.bamboo.login.p;

import com.obrorex.bamboo.login.m.WxInfoEntity;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

public class WxInfoPresenter extends BasePresenter<GetModelImpl<WxInfoEntity>, ICommonView<WxInfoEntity>> {
    public void GetWxInfo() {
        // Shows loading first; the view's onCompleted or onError must clear it.
        view.loading();
        // Only this presenter uses GetModelImpl and a GET request; the base host is fixed, while
        // the path and query values come from the view.
        Subscription subscrip=model.getUrl("https://api.weixin.qq.com/",view.getUrlAction(),view.getParameters(),new ResponseSubscriber<>(WxInfoEntity.class, new IPresenterCallback<WxInfoEntity>() {
            @Override
            public void onCompleted(WxInfoEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // Logs the raw profile JSON with a prefix; it does not change what the view
                // receives.
                L.v("用户资料=="+json);
            }
        }));
        // Keeps the subscription via addSub.
        addSub(subscrip);
    }
}
