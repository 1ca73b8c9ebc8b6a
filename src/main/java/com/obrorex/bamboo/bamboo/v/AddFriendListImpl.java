/*
 * Loads one page of incoming friend requests for the add friend activity, at ten per page, with
 * the page number taken from the activity. The parsed FriendRequestEntity goes to the activity's
 * SetFresh. On failure the message is toasted and OnListFail is called. LoadingMaker shows and
 * hides a progress dialog around the call.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.AddFriendActivity;
import com.obrorex.bamboo.bamboo.m.FriendRequestEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取申请添加好友的列表
 */

public class AddFriendListImpl implements ICommonView<FriendRequestEntity> {
    private AddFriendActivity activity;

    public AddFriendListImpl(AddFriendActivity activity) {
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
        // The page size goes as the string 10, while pageNo is whatever getPage returns, so only
        // the activity decides which page is fetched.
        map.put("pageSize","10");
        map.put("pageNo",activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(FriendRequestEntity friendRequestEntity) {
      activity.SetFresh(friendRequestEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
       // The activity takes back the page a failed load-more advanced.
       T.showShort(getContext(),msg);
       activity.OnListFail();
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/FriendInviteList";
    }

    @Override
    public Class<FriendRequestEntity> getEClass() {
        return FriendRequestEntity.class;
    }
}
