/*
 * Serves the unclaimed-earnings screen. getParameters and getUrlAction page through
 * GetWaitReceiveEarningsDetail and hand each UnaccalimedEntity page to SetFresh. getCuUrlAction
 * maps a type word to one of four wallet or user endpoints. Errors show only a toast.
 */
package com.obrorex.bamboo.wallet.v;

import android.content.Context;

import com.obrorex.bamboo.wallet.UnaccalimedActivity;
import com.obrorex.bamboo.wallet.m.UnaccalimedEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;

import java.util.HashMap;
import java.util.Map;

public class UnaccalimedImpl implements AccalimedView {

    private UnaccalimedActivity activity;

    public UnaccalimedImpl(UnaccalimedActivity activity) {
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
        Map<String, Object> map = new HashMap<>();
        // Fifteen records per page, sent as a string, with the page number taken from the
        // activity.
        map.put("PageSize", "15");
        map.put("PageNo", activity.getPage());
        return map;
    }

    @Override
    public void onCompleted(UnaccalimedEntity unaccalimedEntity) {
        activity.SetFresh(unaccalimedEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        return "api/User/GetWaitReceiveEarningsDetail";
    }

    @Override
    public Class<UnaccalimedEntity> getEClass() {
        return UnaccalimedEntity.class;
    }

    @Override
    public String getCuUrlAction(String type) {
        // The url starts as null, so any type outside the four cases returns null; a null type
        // throws NullPointerException, as any switch on a null String does.
        String url = null;
        switch (type) {
            case "cumulative":
                url = "api/Wallet/GetTotalReceive";
                break;
            case "rent":
                url = "api/Wallet/GetTodayRent";
                break;
            case "grow":
                url = "api/Wallet/GetTodayGrow";
                break;
            // This maps to the same endpoint as getUrlAction, so "unaccalimed" selects the default
            // list.
            case "unaccalimed":
                url = "api/User/GetWaitReceiveEarningsDetail";
                break;
        }
        return url;
    }
}
