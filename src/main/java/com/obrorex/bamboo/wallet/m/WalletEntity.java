/*
 * Holds the wallet home summary: an OTC order count and received, waiting, grown and rent amounts,
 * with a message.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * des:钱包主页面返回数据
 */

public class WalletEntity extends BaseEntity {
    /**
     * otcOrder : 3
     * totalReceive : 0.02
     * todayGrow : 0.002
     * waitReceive : 0.012
     * todayRent : 0.002
     */

    public DataBean data;
    public String message;


    public static class DataBean {
        public int otcOrder;
        public double totalReceive;
        public double todayGrow;
        public double waitReceive;
        public double todayRent;
    }
}
