/*
 * Sends two requests for the ArbitraView through the upload model. startUpload posts to a fixed
 * upload host with the view's action and parameters, and ProvideSuccess posts the view's provide
 * action and parameters. Each one builds a ResponseSubscriber from the view's getEClass result and
 * a callback, then registers the subscription with addSub. Both requests report failures to the
 * view's onError.
 */
package com.obrorex.bamboo.wallet.p;

import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.v.ArbitraView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class ArbitramentPresenter extends BasePresenter<UploadModelImpl<UploadFileEntity>, ArbitraView> {
    public ArbitramentPresenter() {
    }

    public void startUpload() {
        // The loading indicator is raised before the request and lowered only inside the two
        // callbacks below.
        view.loading();
        Subscription subscription = ((UploadModelImpl) this.model).postHeadFileBody("https://images.upload.example/",
                this.view.getUrlAction(),
                this.view.getParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<UploadFileEntity>() {

                    @Override
                    public void onCompleted(UploadFileEntity entity) {
                        // On success, dismiss runs before the result is delivered; on the failure
                        // path it runs after onError.
                        view.dismiss();
                        view.onCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        view.onError(errorcode, code, msg);
                        view.dismiss();
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscription);
    }
    /*提供成功*/
    public void ProvideSuccess(){
        // Unlike startUpload, this shows and dismisses no loading indicator, and success goes to
        // onProvideCompleted instead of onCompleted.
        Subscription subscription=((UploadModelImpl) this.model).postHeadbody(view.getProvideUrlAction(),
                this.view.getProvideParameters(),
                new ResponseSubscriber(this.view.getEClass(), new IPresenterCallback<UploadFileEntity>() {
                @Override
                public void onCompleted(UploadFileEntity entity) {
                    view.onProvideCompleted(entity);
                }

                @Override
                public void onError(int errorcode, String code, String msg) {
                    view.onError(errorcode, code, msg);
                }

                @Override
                public void OnStringComplete(String json) {

                }
        }));
        addSub(subscription);
    }
}
