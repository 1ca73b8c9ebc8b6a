/*
 * Loads one page of the user statistics history for UserAnalysisActivity, ten entries per page
 * with the page number taken from the activity, and hands the parsed UserAnalysisEntity to
 * SetFresh. Errors only show a short toast, so the activity is not told that a page failed.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.UserAnalysisActivity;
import com.obrorex.bamboo.mine.m.UserAnalysisEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class UserAnalRecordImpl implements ICommonView<UserAnalysisEntity>{

    private UserAnalysisActivity activity;

    public UserAnalRecordImpl(UserAnalysisActivity activity){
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
        Map<String,Object> map = new HashMap<>();
        // The page size is sent as the string 10, while the page number is whatever object the
        // activity's getPage returns.
        map.put("PageSize","10");
        map.put("PageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(UserAnalysisEntity entity) {
        activity.SetFresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/User/UserStatisticsHistory";
    }

    @Override
    public Class<UserAnalysisEntity> getEClass() {
        return UserAnalysisEntity.class;
    }
}
