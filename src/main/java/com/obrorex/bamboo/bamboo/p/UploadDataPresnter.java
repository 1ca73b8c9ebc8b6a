/*
 * Uploads data by posting the view's URL action and parameters through postHeadbody. The reply is
 * read as a general BaseEntity, and success or failure is reported back to the view.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class UploadDataPresnter extends BasePresenter<UploadModelImpl<BaseEntity>,ICommonView<BaseEntity>> {
    /**
     * 数据的上传
     */
    public void UpdateData(){
      // The uploaded content is whatever view.getParameters() returns at the moment of the call.
      // The view must be attached beforehand, since its getters are called immediately.
      Subscription subscrip=  model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<BaseEntity>() {
                    @Override
                    public void onCompleted(BaseEntity data) {
                        // The BaseEntity reply is handed on unchanged.
                        view.onCompleted(data);
                    }

                    @Override
                    public void onError(int action, String errcode, String Message) {
                        view.onError(action,errcode,Message);
                    }

                    @Override
                    public void OnStringComplete(String retStr) {

                    }
                }));
        // The Subscription goes to the base presenter through addSub.
        addSub(subscrip);
    }
}
