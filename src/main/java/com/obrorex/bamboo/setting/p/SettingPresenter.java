/*
 * Does the settings screen's server and cache work for an ISettingView. checkUpdate fetches the
 * version reply, and checkVersion compares its code with this build's to choose between the
 * download dialog and the up-to-date tip. Cache sizing and clearing go through DataCleanManager,
 * and clearing is followed by a fresh size read.
 */
package com.obrorex.bamboo.setting.p;

import com.obrorex.bamboo.request.IGetModel;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.setting.m.CheckUpdateEntity;
import com.obrorex.bamboo.setting.v.ISettingView;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class SettingPresenter extends BasePresenter<IGetModel<CheckUpdateEntity>,ISettingView>{
    public void checkUpdate()
    {
        // The parsed entity reaches checkVersion, and failures are passed straight to the view's
        // onError.
        Subscription subscrip = model.get(view.getUrlAction(), new ResponseSubscriber(CheckUpdateEntity.class, new IPresenterCallback<CheckUpdateEntity>() {
            @Override
            public void onCompleted(CheckUpdateEntity obj) {
                //解析结束
                checkVersion(obj);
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

    private void checkVersion(CheckUpdateEntity entity)
    {
        // The progress dialog is dismissed before deciding. version_code arrives as a string: for
        // example, 46 opens the download dialog, while 45 or lower shows the tip.
        LoadingMaker.dismissProgressDialog();
        // 45 is the version code of this build
        if (Integer.parseInt(entity.data.version_code)> 45) {
            view.showDownLoad(entity.data.apk_url,entity.data.update_content);
        }else{
            view.showNotUpdateTip();
        }
    }
    public void getCacheSize()
    {
        try{
            // Any exception while measuring is reported as error code -1 with an empty code
            // string, which the activity shows as a toast.
            view.showCacheSize(DataCleanManager.getTotalCacheSize(view.getActivity()));
        }catch (Exception e)
        {
            view.onError(-1,"",e.toString());
        }
    }
    public void clearAllCache()
    {
        DataCleanManager.clearAllCache(view.getActivity());
        // Re-reads the size so the view shows the total after clearing.
        getCacheSize();
    }
}
