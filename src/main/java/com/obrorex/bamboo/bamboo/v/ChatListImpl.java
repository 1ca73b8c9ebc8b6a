/*
 * Requests offline message data for the shop message fragment. The user id is read through SPUtils
 * under the key user_sub and sent with a fixed role of default, and the parsed ChatListEntity goes
 * to the fragment's SetDate. An error closes the progress dialog and shows a toast, with no
 * callback to the fragment.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.fragment.ShopmsgFragment;
import com.obrorex.bamboo.bamboo.m.ChatListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取与商城之间的聊天列表
 */

public class ChatListImpl implements ICommonView<ChatListEntity> {
    private ShopmsgFragment fragment;

    public ChatListImpl(ShopmsgFragment fragment) {
        this.fragment=fragment;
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
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map=new HashMap<>();
        // The id is looked up on every call, so it follows whichever user is stored under user_sub
        // at that time.
        map.put("uId", SPUtils.getString(getContext(),"user_sub"));
        map.put("role","default");

        return map;
    }

    @Override
    public void onCompleted(ChatListEntity chatListEntity) {
          fragment.SetDate(chatListEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
         dismiss();
         T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "api/Message/GetOffLineMessageSta";
    }

    @Override
    public Class<ChatListEntity> getEClass() {
        return ChatListEntity.class;
    }
}
