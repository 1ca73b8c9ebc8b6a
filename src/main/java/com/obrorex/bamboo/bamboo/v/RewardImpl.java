/*
 * Claims an award for RaidersActivity. It sends the activity id and award type to the receive
 * award path and expects only a BaseEntity back. Success goes to Rewardsuccess. On error the
 * message is shown as a toast and also passed to OnRewardFail, so the activity gets the same text.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.RaidersActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class RewardImpl implements ICommonView<BaseEntity> {

    private RaidersActivity activity;

    public RewardImpl(RaidersActivity activity) {
        this.activity=activity;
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
        Map<String,Object> map=new HashMap<>();
        // The keys Activity and AwardType are capitalised, unlike the camelCase keys in the other
        // views. The map is rebuilt on each call from the activity's current values.
        map.put("Activity",activity.getActivityid());
        map.put("AwardType",activity.getAwardtype());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.Rewardsuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
        activity.OnRewardFail(msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Activity/ReceiveAward";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
