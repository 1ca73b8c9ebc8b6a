/*
 * Supplies the request settings for loading the red bag friend list and hands back the result: a
 * progress dialog shows while loading, a parsed SendFriendEntity goes to the activity's
 * SetWaterRecord, and an error's message is passed to T.showShort.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.SendFriendActivity;
import com.obrorex.bamboo.bamboo.m.SendFriendEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * View for the friends a red bag can be sent to, bound to SendFriendActivity.
 */
public class SendFriendListIpml implements ICommonView<SendFriendEntity> {
    private SendFriendActivity activity;

    public SendFriendListIpml(SendFriendActivity activity) {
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
        // The bound activity is the context for the loading dialog and for the error message.
        return activity;
    }

    /**
     * The request has no body, so null is returned.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public void onCompleted(SendFriendEntity data) {
        activity.SetWaterRecord(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/LuckyMoneyFriends";
    }

    @Override
    public Class<SendFriendEntity> getEClass() {
        // Tells the caller which type to parse the response into, matching the type onCompleted
        // receives.
        return SendFriendEntity.class;
    }
}
