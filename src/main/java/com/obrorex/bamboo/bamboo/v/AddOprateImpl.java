/*
 * Supplies what the add friend activity needs to accept or refuse a friend invite. It gives one
 * userName parameter from the activity, a progress dialog, and two addresses: getUrlAction for
 * agreeing and getRefuseUrlAction for refusing. A successful BaseEntity goes to the activity's
 * Setrefesh, and errors are only shown as a toast.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.AddFriendActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友信息操作
 */

public class AddOprateImpl implements AddOprateView {

    private AddFriendActivity activity;

    public AddOprateImpl(AddFriendActivity activity) {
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
        Map<String,Object> map=new HashMap<>();
        map.put("userName",activity.getUsername());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
           activity.Setrefesh(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
            T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/AgreeFriend";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }

    /**
     * This is the extra address that AddOprateView requires; the caller decides which of the two
     * addresses is requested, not this class.
     */
    @Override
    public String getRefuseUrlAction() {
        return "identity/api/User/RefuseFriend";
    }

}
