/*
 * Requests the poster background banners for PosterActivity with a fixed query and passes the
 * parsed PosterBannerEntity to the activity's SetBanner. The query never changes: banner type
 * code_background, first page, ten per page, all sent as strings.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.PosterActivity;
import com.obrorex.bamboo.mine.m.PosterBannerEntity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class PosterAbnnerIpml implements ICommonView<PosterBannerEntity>{

    private PosterActivity activity;

    public PosterAbnnerIpml(PosterActivity activity){
        this.activity = activity;
    }

    /**
     * Left empty, so this request shows no progress dialog, and dismiss is empty to match.
     */
    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map = new HashMap<>();
        map.put("bannerType","code_background");
        map.put("pageNo","1");
        map.put("pageSize","10");
        return map;
    }

    @Override
    public void onCompleted(PosterBannerEntity entity) {
        activity.SetBanner(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Failures only toast the message; SetBanner is not called, so the activity keeps whatever
        // banner it already had.
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Message/InviteWheel";
    }

    @Override
    public Class<PosterBannerEntity> getEClass() {
        return PosterBannerEntity.class;
    }
}
