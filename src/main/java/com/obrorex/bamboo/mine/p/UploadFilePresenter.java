/*
 * Uploads a file through postHeadFileBody to a fixed base address plus the view's URL action and
 * parameters, and shows the view's loading state while the request runs. The parsed
 * UploadFileEntity or the error goes to the view, and each of the three callbacks closes the
 * loading state.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

/**
 * Desc: ${文件上传}
 */

public class UploadFilePresenter extends BasePresenter<UploadModelImpl<UploadFileEntity>, ICommonView<UploadFileEntity>> {

    public void startUpload() {
        // loading is called before the request is built, so each callback below must call dismiss.
        // If any callback path dropped its dismiss, the loading state could stay on screen after
        // that path runs.
        view.loading();
        Subscription subscription = model.postHeadFileBody("https://image.upload-host.example/", view.getUrlAction(), view.getParameters(), new ResponseSubscriber<UploadFileEntity>(view.getEClass(), new IPresenterCallback<UploadFileEntity>() {
            @Override
            public void onCompleted(UploadFileEntity entity) {
                view.onCompleted(entity);
                view.dismiss();
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode, code, msg);
                view.dismiss();
            }

            @Override
            public void OnStringComplete(String json) {
                view.dismiss();
            }
        }));
        addSub(subscription);
    }


}
