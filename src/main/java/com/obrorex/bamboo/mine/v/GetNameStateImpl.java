/*
 * Asks for the user's identity information for RealNameStatusActivity. It sends no parameters and
 * passes the parsed IdentityInfoEntity to getIdentityInfoSuccess. On an error it closes the
 * progress dialog and shows a toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.RealNameStatusActivity;
import com.obrorex.bamboo.mine.m.IdentityInfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetNameStateImpl implements ICommonView<IdentityInfoEntity> {
    private RealNameStatusActivity activity;

    public GetNameStateImpl(RealNameStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext());
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        // The request is identified by the URL action alone, so no parameter map is built.
        return null;
    }

    @Override
    public void onCompleted(IdentityInfoEntity entity) {
        // The success path does not call dismiss() here; only onError does.
        activity.getIdentityInfoSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The progress dialog is closed first and the message is toasted next, and the activity
        // gets no failure callback.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/GetIdentityInfo";
    }

    @Override
    public Class<IdentityInfoEntity> getEClass() {
        return IdentityInfoEntity.class;
    }
}
