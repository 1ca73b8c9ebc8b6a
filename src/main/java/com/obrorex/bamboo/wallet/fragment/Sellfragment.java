/*
 * Sets the inherited state to TransaType.Saleout at construction and passes each completed
 * OtcTradeListEntity straight to setOtcTraderList. onCreate adds nothing beyond the superclass.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;

public class Sellfragment extends TraderFragment  {

    public Sellfragment() {
        // Required empty public constructor
        state= TransaType.Saleout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCompleted(OtcTradeListEntity entity) {
        setOtcTraderList(entity);
    }
}
