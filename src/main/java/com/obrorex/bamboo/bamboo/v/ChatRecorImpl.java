/*
 * Fetches stored offline messages for the chat activity, naming both sides of the conversation.
 * The target user comes from the activity with the role shopadmin, and the current user comes from
 * the SPUtils key user_sub with the role default. The parsed ChatRecordEntity goes to the
 * activity's ChatRecord. An error closes the progress dialog and shows a toast.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.ChatActivity;
import com.obrorex.bamboo.bamboo.m.ChatRecordEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天记录接口
 */

public class ChatRecorImpl implements ICommonView<ChatRecordEntity> {
    private ChatActivity activity;

    public ChatRecorImpl(ChatActivity activity) {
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
        // The target pair comes first, then the current user's pair; both roles are fixed strings,
        // and only the ids vary between requests.
        map.put("targetUId",activity.getUserName());
        map.put("targetRole","shopadmin");
        map.put("uId",SPUtils.getString(getContext(),"user_sub"));
        map.put("role","default");
        return map;
    }

    @Override
    public void onCompleted(ChatRecordEntity chatRecordEntity) {
        activity.ChatRecord(chatRecordEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
        T.showShort(getContext(),msg);

    }

    @Override
    public String getUrlAction() {
        return "api/Message/GetOffLineMessage";
    }

    @Override
    public Class<ChatRecordEntity> getEClass() {
        return ChatRecordEntity.class;
    }
}
