/*
 * Uploads MainActivity's list to the mall read record path and reports the BaseEntity result to
 * upLoadSuccess. The list comes from getWholeSList and is sent under the key list. Errors are
 * dropped: the empty onError shows no message and does not tell the activity.
 */
package com.obrorex.bamboo.bamboo.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class UploaddateImpl implements ICommonView<BaseEntity> {
    private MainActivity activity;

    public UploaddateImpl(MainActivity activity) {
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
        // getWholeSList() is read each time the map is built, so the upload carries the list as it
        // stands at request time.
        map.put("list",activity.getWholeSList());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity data) {
        activity.upLoadSuccess(data);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {

    }

    @Override
    public String getUrlAction() {
        return "host/api/Mall/ReadRecord";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
