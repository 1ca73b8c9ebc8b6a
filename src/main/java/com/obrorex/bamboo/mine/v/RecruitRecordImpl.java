/*
 * Loads one page of the invite record list for RecruitRecordActivity, filtered by three type flags
 * and by a year and month cut out of the activity's date text. The parsed ReRecordEntity goes to
 * the activity's SetFresh; errors only toast.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.RecruitRecordActivity;
import com.obrorex.bamboo.mine.m.ReRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RecruitRecordImpl implements ICommonView<ReRecordEntity>{

    private RecruitRecordActivity activity;

    public RecruitRecordImpl(RecruitRecordActivity activity){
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
        // The date text must hold 年 after the year and 月 after the month.
        String data = activity.getDatetime();
        map.put("pageSize","10");
        map.put("pageNo",activity.getPage());
        map.put("isPlanting",activity.getPlantType());
        map.put("isLuckyMall",activity.getLuckyType());
        map.put("isIdentity",activity.getIdentyType());
        // Year is everything before 年 and month is what lies between 年 and 月: if 年 is at index 4
        // and 月 at index 6, year is characters 0 to 3 and month is character 5. Text missing
        // either mark makes indexOf return -1, and substring then throws.
        map.put("year",data.substring(0,data.indexOf("年")));
        map.put("month",data.substring(data.indexOf("年")+1,data.indexOf("月")));
        return map;
    }

    @Override
    public void onCompleted(ReRecordEntity entity) {
        activity.SetFresh(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/V2/InviteList";
    }

    @Override
    public Class<ReRecordEntity> getEClass() {
        return ReRecordEntity.class;
    }
}
