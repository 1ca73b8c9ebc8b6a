/*
 * Drives an OTC appeal from the arbitration activity through two requests. The first uploads the
 * picture from getPic to the file-upload endpoint tagged otcappeal and reports the
 * UploadFileEntity to uploadSuccess. The second posts the appeal with the order id, description
 * and photos and reports to Providesuccess. Each request has its own error path, and both paths
 * toast the server message and notify the activity.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.wallet.ArbitramentActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class UploadMoreFileImpl implements ArbitraView {
    private ArbitramentActivity activity;

    public UploadMoreFileImpl(ArbitramentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        // Passes a localized loading text from the activity's resources to the dialog, unlike the
        // other views here, which use the default.
        LoadingMaker.showProgressDialog(getContext(), activity.getString(R.string.loading));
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
        map.put("file", activity.getPic());
        return map;
    }

    @Override
    public void onCompleted(UploadFileEntity uploadFileEntity) {
        activity.uploadSuccess(uploadFileEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
        activity.uploadfail();
    }

    @Override
    public String getUrlAction() {
        return "api/FileUpload/Create?FileType=otcappeal";
    }

    @Override
    public Class<UploadFileEntity> getEClass() {
        return UploadFileEntity.class;
    }

    @Override
    public Map<String, Object> getProvideParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", activity.getOrderNo());
        map.put("description", activity.getExplain());
        map.put("photos", activity.getExplainImg());
        return map;
    }

    @Override
    public void onProvideCompleted(UploadFileEntity uploadFileEntity) {
        activity.Providesuccess(uploadFileEntity);
    }

    @Override
    public String getProvideUrlAction() {

        // Chooses the appeal endpoint from the order type: "large" gives AppealBigOrder and any
        // other value gives AppealOrder. A null order type throws NullPointerException, because
        // equals is called on it.
        return activity.getOrdertype().equals("large") ? "host/api/OTC/AppealBigOrder" : "host/api/OTC/AppealOrder";
    }

    @Override
    public void onProvideError(int errorcode, String code, String msg) {
        activity.Providefail();
        T.showShort(getContext(), msg);
    }
}
