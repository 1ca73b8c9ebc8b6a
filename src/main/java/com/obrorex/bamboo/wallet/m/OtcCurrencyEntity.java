/*
 * Lists, one entry per coin and direction, the OTC trading rules: per-trade and per-listing volume
 * bounds, price overflow bounds, taker fee settings, identity requirements, and current and daily
 * prices.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:OTC币种信息
 */

public class OtcCurrencyEntity extends BaseEntity {


    /**
     * data : [{"disableStaticFee":false,"takerMaxFee":2000,"takerFeeRate":0,"minOverFlow":0.5,"orderRequiredIdentity":false,"tradeMaxVol":3000,"maxOverFlow":0.5,"publishRequiredIdentity":false,"direct":"sell","accountName":"HBL","takerMinFee":0.1,"maxPublishVol":100000,"minPublishVol":10,"takerStaticFee":0.1,"tradeMinVol":10},{"disableStaticFee":false,"takerMaxFee":1000,"takerFeeRate":0.001,"minOverFlow":0.5,"orderRequiredIdentity":false,"tradeMaxVol":3000,"maxOverFlow":0.5,"publishRequiredIdentity":true,"direct":"sell","accountName":"HKL","takerMinFee":1,"maxPublishVol":100000,"minPublishVol":10,"takerStaticFee":10,"tradeMinVol":10},{"disableStaticFee":false,"takerMaxFee":5000,"takerFeeRate":0.001,"minOverFlow":0.5,"orderRequiredIdentity":false,"tradeMaxVol":3000,"maxOverFlow":0.5,"publishRequiredIdentity":false,"direct":"buy","accountName":"BUSDT","takerMinFee":1,"maxPublishVol":100000,"minPublishVol":10,"takerStaticFee":0,"tradeMinVol":10},{"disableStaticFee":true,"takerMaxFee":5000,"takerFeeRate":0.001,"minOverFlow":0.5,"orderRequiredIdentity":false,"tradeMaxVol":3000,"maxOverFlow":0.5,"publishRequiredIdentity":true,"direct":"buy","accountName":"ETH","takerMinFee":1,"maxPublishVol":100000,"minPublishVol":10,"takerStaticFee":0,"tradeMinVol":10},{"disableStaticFee":false,"takerMaxFee":5000,"takerFeeRate":0.01,"minOverFlow":0.5,"orderRequiredIdentity":false,"tradeMaxVol":3000,"maxOverFlow":0.5,"publishRequiredIdentity":false,"direct":"buy","accountName":"BTC","takerMinFee":0,"maxPublishVol":10000,"minPublishVol":1,"takerStaticFee":0,"tradeMinVol":1}]
     */

    public List<DataBean> data;
    public String message;


    public static class DataBean {
        /**
         * disableStaticFee : false
         * takerMaxFee : 2000
         * takerFeeRate : 0
         * minOverFlow : 0.5
         * orderRequiredIdentity : false
         * tradeMaxVol : 3000
         * maxOverFlow : 0.5
         * publishRequiredIdentity : false
         * direct : sell
         * accountName : HBL
         * takerMinFee : 0.1
         * maxPublishVol : 100000
         * minPublishVol : 10
         * takerStaticFee : 0.1
         * tradeMinVol : 10
         */

        public boolean disableStaticFee;
        /**
         * Taker fee settings sit side by side: a rate, a minimum, a maximum, a static amount and a
         * switch that disables the static amount; nothing in this class combines them into a fee.
         */
        public double takerMaxFee;
        public double takerFeeRate;
        /**
         * minOverFlow and maxOverFlow are both 0.5 in every sample entry.
         */
        public double minOverFlow;
        public boolean orderRequiredIdentity;
        /**
         * tradeMinVol and tradeMaxVol bound one trade, 10 to 3000 in four of the five sample
         * entries, while minPublishVol and maxPublishVol bound a listing, 10 to 100000 in four of
         * the five.
         */
        public double tradeMaxVol;
        public double maxOverFlow;
        public boolean publishRequiredIdentity;
        /**
         * direct is buy or sell in the sample, the same strings TraderFragment.getDirect produces.
         */
        public String direct;
        public String accountName;
        public double takerMinFee;
        public double maxPublishVol;
        public double minPublishVol;
        public double takerStaticFee;
        public double tradeMinVol;
        /**
         * price, cancelLimitCount, the three daily prices and sort have no key in the sample;
         * until something assigns them they keep Java's default of 0.
         */
        public double price;
        public int cancelLimitCount;

        public double todayMaxPrice;
        public double todayMinPrice;
        public double todayAvgPrice;

        public int sort;

    }
}
