/*
 * Loads one page of the user's friends for the friend fragment, at ten per page, with the page
 * number from the fragment's getPage. The parsed FriendListEntity goes to SetFresh, and on error
 * the message is toasted before OnListFail is called. The context comes from the fragment's
 * activity, which also hosts the LoadingMaker progress dialog.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.fragment.FriendFragment;
import com.obrorex.bamboo.bamboo.m.FriendListEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取好友列表
 */

public class FriendListImpl implements ICommonView<FriendListEntity> {
    private FriendFragment fragment;

    public FriendListImpl(FriendFragment fragment) {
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
        map.put("pageSize","10");
        // pageNo is read on each call, so the fragment must set its page before a refresh or load
        // more is requested; the size is sent as the string 10.
        map.put("pageNo",fragment.getPage());

        return map;
    }

    @Override
    public void onCompleted(FriendListEntity friendListEntity) {
        fragment.SetFresh(friendListEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
           // The fragment takes back the page a failed load-more advanced.
           T.showShort(getContext(),msg);
           fragment.OnListFail();
    }

    @Override
    public String getUrlAction() {
        return "host/api/Water/FriendList";
    }

    @Override
    public Class<FriendListEntity> getEClass() {
        return FriendListEntity.class;
    }
}
