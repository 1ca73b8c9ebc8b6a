/*
 * Lists, one entry per accountName, the limits and fee settings for a transfer, with the identity
 * requirement and the static-fee switch as flags.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:转账货币类型
 */

public class CurrencyTypeEntity extends BaseEntity {


    /**
     * disableStaticFee : false
     * maxTransferVol : 0
     * minFee : 0
     * maxFee : 2000
     * staticFee : 0
     * minTransferVol : 0
     * requiredIdentity : true
     * accountName : ETH
     */

    public List<DataBean> data;
    public String message;

    public static class DataBean {
        public boolean disableStaticFee;
        /**
         * Amounts are doubles; the sample shows 0 for the minimum and maximum volume and 2000 for
         * maxFee.
         */
        public double maxTransferVol;
        public double minFee;
        public double maxFee;
        public double staticFee;
        public double minTransferVol;
        public boolean requiredIdentity;
        public String accountName;
    }
}
