package com.obrorex.bamboo.wallet.m;

/**
 * des:买入卖出状态
 *
 */

public enum TransaType {
    Buyinto,//买入
    Saleout//卖出
}
