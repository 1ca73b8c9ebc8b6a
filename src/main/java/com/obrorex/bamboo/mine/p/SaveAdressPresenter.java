/*
 * Runs save, delete and update requests for addresses against a SaveAdressView. Each method picks
 * its own URL and parameter getter from the view, posts through postHeadbody, and parses the reply
 * into SavePayTypeEntity using the shared getEClass. All three send results to the same
 * view.onCompleted and onError, so the callback alone does not say which request finished.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.v.SaveAdressView;
import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

/**
 * Desc: ${保存地址}
 */

public class SaveAdressPresenter extends BasePresenter<UploadModelImpl<SavePayTypeEntity>, SaveAdressView> {

    /**
     * Save reads getUrlAction and getParameters. The delete and update methods below read their
     * own getter pairs instead, so each operation's inputs stay separate on the view.
     */
    public void SaveAdressType() {
        Subscription subscrip = model.postHeadbody(view.getUrlAction(),view.getParameters(), new ResponseSubscriber<SavePayTypeEntity>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {
            @Override
            public void onCompleted(SavePayTypeEntity entity) {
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
     * Delete uses getDeleteUrlAction and getDeleteParameters, but the response class still comes
     * from the shared getEClass, so it is parsed as SavePayTypeEntity too.
     */
    public void DeleteAdressType() {
        Subscription subscrip = model.postHeadbody(view.getDeleteUrlAction(),view.getDeleteParameters(), new ResponseSubscriber<SavePayTypeEntity>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {
            @Override
            public void onCompleted(SavePayTypeEntity entity) {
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
     * Update uses getUpdateUrlAction and getUpdateParameters. Like the others, its raw-JSON
     * callback is empty and its subscription is added through addSub.
     */
    public void UpdateAdressType() {
        Subscription subscrip = model.postHeadbody(view.getUpdateUrlAction(),view.getUpdateParameters(), new ResponseSubscriber<SavePayTypeEntity>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {
            @Override
            public void onCompleted(SavePayTypeEntity entity) {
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
}
