/*
 * Serves three address requests for AdressEditActivity from one object: save a new address through
 * getParameters and getUrlAction, update one through getUpdateParameters and getUpdateUrlAction,
 * and delete one through getDeleteParameters and getDeleteUrlAction. All values are read from the
 * activity's form getters when a map is built. Every successful response, whichever of the three
 * it answers, arrives in the same onCompleted, which closes the activity.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.mine.AdressEditActivity;
import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class SaveAdressTypeImpl implements SaveAdressView {
    private AdressEditActivity activity;

    public SaveAdressTypeImpl(AdressEditActivity acctivity){
        this.activity = acctivity;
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
        // Creation sends no locationId, which is what separates this map from the update map
        // below.
        Map<String,Object> map = new HashMap<>();
        map.put("contactName",activity.getAdresssPerson());
        map.put("contactNumber",activity.getAdresssContact());
        map.put("area",activity.getAdresssArea());
        map.put("detail",activity.getAdresssDetail());
        map.put("isDefault",activity.isDefault());
        return map;
    }

    @Override
    public void onCompleted(SavePayTypeEntity entity) {
        // The entity's content is not inspected, so any success finishes the screen, even a
        // delete.
        activity.finish();
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/SetUserLocation";
    }

    @Override
    public Class<SavePayTypeEntity> getEClass() {
        return SavePayTypeEntity.class;
    }

    @Override
    public Map<String, Object> getDeleteParameters() {
        Map<String,Object> map = new HashMap<>();
        // Deletion needs only the address id taken from the activity.
        map.put("locationId",activity.getAdressid());
        return map;
    }

    @Override
    public String getDeleteUrlAction() {
        return "identity/api/User/DeleteUserLocation";
    }

    @Override
    public Map<String, Object> getUpdateParameters() {
        // Same five fields as creation plus locationId, so the two maps must be edited together
        // when a field is added.
        Map<String,Object> map = new HashMap<>();
        map.put("locationId",activity.getAdressid());
        map.put("contactName",activity.getAdresssPerson());
        map.put("contactNumber",activity.getAdresssContact());
        map.put("area",activity.getAdresssArea());
        map.put("detail",activity.getAdresssDetail());
        map.put("isDefault",activity.isDefault());
        return map;
    }

    @Override
    public String getUpdateUrlAction() {
        return "identity/api/User/UpdateUserLocation";
    }
}
