/*
 * Lists each account's available balance by account name, as in the sample entry with
 * availableAsset 9.6551.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des: 账户的基本信息
 *
 */

public class WalletInfoEntity extends BaseEntity {


    /**
     * data : [{"availableAsset":9.6551,"accountName":"BTC"}]
     */

    public List<DataBean> data;
    public String message;


    public static class DataBean {
        /**
         * availableAsset : 9.6551
         * accountName : BTC
         */

        public double availableAsset;
        public String accountName;
    }
}
