/*
 * Fetches the exchange-asset list as a CizhuTypeEntity: it posts the view's URL action and
 * parameters through the model, then passes the parsed result or the error back to that view.
 * GetCizhuType reads model and view at once, so both must be set before it is called.
 */
package com.obrorex.bamboo.plante.p;

import com.obrorex.bamboo.plante.m.CizhuTypeEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import rx.Subscription;

/**
 * presenter类
 */

public class CizhuTypePresnter extends BasePresenter<UploadModelImpl<CizhuTypeEntity>, ICommonView<CizhuTypeEntity>> {


    public CizhuTypePresnter() {
    }

    /**
     * 数据解析
     */
    public void GetCizhuType() {

        Subscription  subscrip = model.postHeadbody(view.getUrlAction(),      //URL
                view.getParameters(),     //请求的实体
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<CizhuTypeEntity>() {
                    @Override
                    public void onCompleted(CizhuTypeEntity entity) {
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                        // The raw JSON string goes only to L.v. The view gets the parsed entity
                        // through onCompleted instead.
                        L.v("种植记录"+json);
                    }
                }));
        // Once GetCizhuType returns, the Subscription is kept only where addSub puts it.
        addSub(subscrip);


    }

}
