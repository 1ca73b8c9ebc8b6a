/*
 * Drives two requests for a FindTakerView: GetFindTaker posts to getUrlAction and GetPublish posts
 * to getPublishUrlAction, both with the same getParameters and response class. Their replies are
 * told apart by callback, onCompleted for the first and onPublishCompleted for the second.
 * Failures from either request go to the one onError.
 */
package com.obrorex.bamboo.contract.p;

import com.obrorex.bamboo.contract.m.FindTakerEntity;
import com.obrorex.bamboo.contract.v.FindTakerView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class FindTakerPresnter extends BasePresenter<UploadModelImpl<FindTakerEntity>, FindTakerView> {

    /**
     * Uses the view's main URL, and its success path is the only one here that calls
     * view.onCompleted.
     */
    public void GetFindTaker() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<FindTakerEntity>() {
                    @Override
                    public void onCompleted(FindTakerEntity entity) {
                        view.onCompleted(entity);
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

    /**
     * Sends whatever getParameters returns at the time of the call, the same source GetFindTaker
     * reads.
     */
    public void GetPublish() {
        Subscription subscrip = model.postHeadbody(view.getPublishUrlAction(),
                view.getParameters(),
                new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<FindTakerEntity>() {
                    @Override
                    public void onCompleted(FindTakerEntity entity) {
                        view.onPublishCompleted(entity);
                    }

                    @Override
                    public void onError(int errorcode, String code, String msg) {
                        // An error here cannot be told apart from a GetFindTaker error by the
                        // callback alone, since both call view.onError with the same three values.
                        view.onError(errorcode, code, msg);
                    }

                    @Override
                    public void OnStringComplete(String json) {

                    }
                }));
        addSub(subscrip);
    }
}
