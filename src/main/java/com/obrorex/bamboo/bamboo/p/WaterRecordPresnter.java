/*
 * Posts the view's URL action and parameters through postHeadbody and hands the resulting
 * WaterRecordEntity or error back to the view. The view is both the source of the request and the
 * receiver of its outcome.
 */
package com.obrorex.bamboo.bamboo.p;

import com.obrorex.bamboo.bamboo.m.WaterRecordEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class WaterRecordPresnter extends BasePresenter<UploadModelImpl<WaterRecordEntity>,ICommonView<WaterRecordEntity>>   {

    public void GetWaterRecord(){
     // The URL action, parameters and entity class come from the view each time GetWaterRecord
     // runs. If the view is not yet set, the first getter throws before any request starts.
     Subscription subscrip=  model.postHeadbody(view.getUrlAction(),view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<WaterRecordEntity>() {
                    @Override
                    public void onCompleted(WaterRecordEntity data) {
                        // The record entity is passed to the view as delivered.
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
      // The Subscription is given to the base presenter through addSub.
      addSub(subscrip);
    }
}
