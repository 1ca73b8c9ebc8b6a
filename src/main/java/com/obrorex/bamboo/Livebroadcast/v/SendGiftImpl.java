/*
 * Sends a gift from the audience screen. The gift id, the room number and the count are read from
 * TCAudienceActivity each time the parameters are built. Success and failure are both returned to
 * the activity, so the screen handles every outcome itself and this class shows no toast.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.TCAudienceActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class SendGiftImpl implements ICommonView<BaseEntity> {
    private TCAudienceActivity activity;

    public SendGiftImpl(TCAudienceActivity activity) {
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
        return this.activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map = new HashMap<>();
        map.put("giftId",activity.getmGiftId());
        // isLinking is always false and accountName is always the fixed string "btt". Only the
        // gift, room and count change between calls.
        map.put("isLinking",false);
        map.put("accountName","btt");
        map.put("roomNumber",activity.getmRoomid());
        map.put("giveCount",activity.getmGiftNum());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity object) {
        activity.Onsuccess(object);
    }



    @Override
    public void onError(int httpStatus, String errorcode, String cause) {
        // The error code is passed on along with the cause, so the activity can react differently
        // to each server code.
        activity.OnFail(errorcode,cause);
    }

    @Override
    public String getUrlAction() {
        return "Live1/api/Live/GiveGift";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
