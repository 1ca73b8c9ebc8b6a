/*
 * Sends the add friend request from the friend verification activity. The note and phone number
 * come from the activity when the parameters are built, and the returned FriendDetailEntity is
 * passed to the activity's SetFresh. A LoadingMaker progress dialog is shown and dismissed around
 * the call. An error only shows its message as a toast and gives the activity no callback.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.FriendVertifyActivity;
import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加好友
 */

public class AddFriendImpl implements ICommonView<FriendDetailEntity> {

    private FriendVertifyActivity activity;

    public AddFriendImpl(FriendVertifyActivity activity) {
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
        Map<String, Object> map = new HashMap<>();
        // Both values come from the activity's getters at this moment, so their current values are
        // what is sent.
        map.put("mark", activity.getMark());
        map.put("phoneNumber", activity.getPhonenum());
        return map;
    }

    @Override
    public void onCompleted(FriendDetailEntity friendDetailEntity) {
        activity.SetFresh(friendDetailEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/AddFriend";
    }

    @Override
    public Class<FriendDetailEntity> getEClass() {
        return FriendDetailEntity.class;
    }
}
