/*
 * Creates, updates and deletes a receiving account through POST requests that carry headers and a
 * body, reporting every outcome to the same SavePayView. Save and update send the same
 * getParameters body and differ only in URL. Delete uses its own URL and getDeleteParameters. All
 * three report to view.onCompleted and view.onError, so the view must track which action it
 * started to tell the results apart.
 */
package com.obrorex.bamboo.paycenter.p;

import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.obrorex.bamboo.paycenter.v.SavePayView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import rx.Subscription;

public class SavePayTypePresenter extends BasePresenter<UploadModelImpl<SavePayTypeEntity>, SavePayView> {

    public void SavePayType() {
        // The view supplies the URL and parameters at call time, so they must describe the account
        // being saved when this runs. The raw JSON callback is ignored.
        Subscription subscrip = model.postHeadbody(view.getUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {

            @Override
            public void onCompleted(SavePayTypeEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int errorcode, String message, String data) {
                view.onError(errorcode, message, data);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }

    public void DeletePayType() {
        // Delete posts getDeleteParameters to getDeleteUrlAction but parses the reply with the
        // same entity class as save.
        Subscription subscrip = model.postHeadbody(view.getDeleteUrlAction(), view.getDeleteParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {

            @Override
            public void onCompleted(SavePayTypeEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int errorcode, String message, String data) {
                view.onError(errorcode, message, data);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }

    public void UpdatePayType() {
        // A successful update returns a SavePayTypeEntity whose data has no fields, so the view
        // learns only that the request succeeded, not the stored values.
        Subscription subscrip = model.postHeadbody(view.getUpdateUrlAction(), view.getParameters(), new ResponseSubscriber<>(view.getEClass(), new IPresenterCallback<SavePayTypeEntity>() {

            @Override
            public void onCompleted(SavePayTypeEntity data) {
                view.onCompleted(data);
            }

            @Override
            public void onError(int errorcode, String message, String data) {
                view.onError(errorcode, message, data);
            }

            @Override
            public void OnStringComplete(String json) {

            }
        }));
        addSub(subscrip);
    }
}
