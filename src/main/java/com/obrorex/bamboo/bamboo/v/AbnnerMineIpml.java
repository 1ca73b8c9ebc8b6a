/*
 * Builds the banner request for the mine fragment. It sends one fixed BannerType parameter of
 * index, passes the parsed AbnnerEntity to the fragment's SetBanner, and shows any error message
 * as a short toast. The context for that toast is the fragment's activity.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.AbnnerEntity;
import com.obrorex.bamboo.main.fragment.MineFragment;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner视图接口
 */

public class AbnnerMineIpml implements ICommonView<AbnnerEntity>{
    private MineFragment fragment;

    public AbnnerMineIpml(MineFragment fragment) {
        this.fragment=fragment;
    }



    /**
     * Left empty, as dismiss is, so the banner request shows no progress dialog, unlike most views
     * in this package.
     */
    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map=new HashMap<>();
        map.put("BannerType","index");

        return map;
    }

    @Override
    public void onCompleted(AbnnerEntity op_banner) {
       fragment.SetBanner(op_banner);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
      T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Mall/V2/HomeIndex";
    }

    @Override
    public Class<AbnnerEntity> getEClass() {
        return AbnnerEntity.class;
    }
}
