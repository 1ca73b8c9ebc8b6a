/*
 * Looks up a user by phone number for AddFriendActivity and returns the FriendDetailEntity to
 * SetFriendFresh. Errors are not shown here: code and msg both go to SetFail, and the activity
 * decides how to report them. The activity also gives the context for the LoadingMaker dialog.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.bamboo.AddFriendActivity;
import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SearchFriendImpl implements ICommonView<FriendDetailEntity> {

    private AddFriendActivity activity;

    public SearchFriendImpl(AddFriendActivity activity) {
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
        // The phone number is read when the parameters are built, so it matches the activity's
        // input at that moment.
        map.put("phoneNumber",activity.getPhonenum());
        return map;
    }

    @Override
    public void onCompleted(FriendDetailEntity data) {
        activity.SetFriendFresh(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.SetFail(code,msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/SearchFriend";
    }

    @Override
    public Class<FriendDetailEntity> getEClass() {
        return FriendDetailEntity.class;
    }
}
