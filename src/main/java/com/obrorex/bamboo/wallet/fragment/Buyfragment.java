/*
 * A TraderFragment fixed to the Buyinto trade type by its constructor. Every completed load is
 * passed straight to setOtcTraderList to fill the list.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;

/**
 * 功能：查看可以购买的数据
 */
public class Buyfragment extends TraderFragment {
    public Buyfragment() {
        state= TransaType.Buyinto;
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
