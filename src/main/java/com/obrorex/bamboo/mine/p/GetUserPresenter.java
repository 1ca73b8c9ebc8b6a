/*
 * Fetches the current user's account data through the model's postHeadnoBody call and passes the
 * parsed UserAccountEntity, or the error fields, straight to the view. Its raw-JSON callback also
 * keeps a copy of the response under the "user_info" key through SPUtils, so the stored string
 * follows the latest response.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import rx.Subscription;

/**
 * Desc: ${获取用户信息P}
 */

public class GetUserPresenter extends BasePresenter<UploadModelImpl<UserAccountEntity>, ICommonView<UserAccountEntity>> {

    /**
     * Only the URL action comes from the view, and no parameter map is sent. The subscription is
     * handed to addSub.
     */
    public void GetUserDate() {
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<UserAccountEntity>(view.getEClass(), new IPresenterCallback<UserAccountEntity>() {
            @Override
            public void onCompleted(UserAccountEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The key always ends up holding json. If nothing is stored, it is written, and if
                // the stored text differs, it is overwritten. If the two are equal, only a
                // redundant write is skipped: for example, stored "{}" with json "{}" writes
                // nothing.
                String userjson= SPUtils.getString(view.getContext(),"user_info");
                if(!StringUtils.isBlank(userjson)){
                    if(!userjson.equals(json)){
                        SPUtils.putString(view.getContext(),"user_info",json);
                    }
                }else {
                    SPUtils.putString(view.getContext(),"user_info",json);
                }
            }
        }));
        addSub(subscrip);
    }
}
