/*
 * Serves the user-statistics request for UserAnalysisActivity. It sends no parameters and passes
 * the parsed UserNewAnalysisEntity to the activity's getHistory. On an error it closes the
 * progress dialog and shows the message as a toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.UserAnalysisActivity;
import com.obrorex.bamboo.mine.m.UserNewAnalysisEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class AnalyHistoryImpl implements ICommonView<UserNewAnalysisEntity> {
    private UserAnalysisActivity activity;
    public AnalyHistoryImpl(UserAnalysisActivity activity) {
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
        // The request takes no parameters, so whoever reads getParameters must accept null.
        return null;
    }

    @Override
    public void onCompleted(UserNewAnalysisEntity entity) {
        // This path does not call dismiss(); only onError does.
        activity.getHistory(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // dismiss() runs first, so the failure path closes the progress dialog itself before the
        // toast appears.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/User/UserStatistics";
    }

    @Override
    public Class<UserNewAnalysisEntity> getEClass() {
        return UserNewAnalysisEntity.class;
    }
}
