/*
 * Describes one OTC listing: direction, price, per-trade bounds, published and remaining volume,
 * overflow, status, times, and counts of finished, cancelled and ongoing trades.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * des:挂单详情
 *
 */

public class PublishDetailEntity extends BaseEntity {


    /**
     * data : {"direct":"sell","finishCount":1,"minVol":0.001,"dealPrice":5000,"cancelCount":1,"maxVol":0.002,"paymentTypes":["UNION_PAY","BANK_CARD"],"entrustId":"336098478207467520","accountName":"BTC","setupTs":1505971518,"lastUpdTs":0,"publishVol":0.02,"remainVol":0.01,"overFlow":5,"ongoingCount":1,"entrustStatus":"checkSuccess"}
     */

    public DataBean data;
    public String message;


    public static class DataBean {
        /**
         * direct : sell
         * finishCount : 1
         * minVol : 0.001
         * dealPrice : 5000
         * cancelCount : 1
         * maxVol : 0.002
         * paymentTypes : ["UNION_PAY","BANK_CARD"]
         * entrustId : 336098478207467520
         * accountName : BTC
         * setupTs : 1505971518
         * lastUpdTs : 0
         * publishVol : 0.02
         * remainVol : 0.01
         * overFlow : 5
         * ongoingCount : 1
         * entrustStatus : checkSuccess
         */

        public String direct;
        public int finishCount;
        /**
         * minVol and maxVol bound one trade, 0.001 to 0.002 in the sample, while publishVol covers
         * the whole listing, 0.02 there.
         */
        public double minVol;
        public double dealPrice;
        public int cancelCount;
        public double maxVol;
        public String paymentTypes;
        public String entrustId;
        public String accountName;
        public int setupTs;
        /**
         * setupTs and lastUpdTs are int times; lastUpdTs is 0 in the sample.
         */
        public int lastUpdTs;
        public double publishVol;
        /**
         * The sample shows remainVol 0.01 against a publishVol of 0.02.
         */
        public double remainVol;
        public double overFlow;
        public int ongoingCount;
        public String entrustStatus;

    }
}
