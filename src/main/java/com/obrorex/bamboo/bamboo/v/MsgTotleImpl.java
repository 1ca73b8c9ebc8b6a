/*
 * Requests the offline message count for the user id stored under "user_sub" through SPUtils, with
 * role fixed to default, and passes the MsgTotleEntity result to BambooFragment.SetMsgDate. The
 * fragment's host activity is the context for both the dialog and the SPUtils lookup. Failures are
 * silent apart from closing the progress dialog.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.m.MsgTotleEntity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgTotleImpl implements ICommonView<MsgTotleEntity> {
    private BambooFragment fragment;

    public MsgTotleImpl(BambooFragment fragment) {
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
        // Fragment.getActivity() is null while the fragment is not attached, so the dialog and the
        // SPUtils lookup need the fragment attached.
        return fragment.getActivity();
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map=new HashMap<>();
        map.put("uId", SPUtils.getString(getContext(),"user_sub"));
        map.put("role","default");
        return map;
    }

    @Override
    public void onCompleted(MsgTotleEntity data) {
        fragment.SetMsgDate(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        dismiss();
    }

    @Override
    public String getUrlAction() {
        return "api/Message/GetOffLineMessageCount";
    }

    @Override
    public Class<MsgTotleEntity> getEClass() {
        return MsgTotleEntity.class;
    }
}
