/*
 * Holds one page of OTC listings, each with its id, coin, direction, price, published and
 * remaining volume, overflow and review status.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:OTC广告列表
 *
 */

public class OtcPublisListEntity extends BaseEntity {


    /**
     * data : {"totalCount":2,"totalPage":1,"entrust":[{"setupTs":1505973193,"overFlow":0,"remainVol":0.02,"direct":"sell","dealPrice":1.2,"entrustId":"336105879575134208","entrustStatus":"checkFailure","accountName":"DMC","publishVol":0.02},{"setupTs":1505973029,"overFlow":5,"remainVol":565.02,"direct":"sell","dealPrice":9000,"entrustId":"336105192705847296","entrustStatus":"checkSuccess","accountName":"BTC","publishVol":565.02}]}
     */

    public DataBean data;
    public String message;




    public static class DataBean {
        /**
         * totalCount : 2
         * totalPage : 1
         * entrust : [{"setupTs":1505973193,"overFlow":0,"remainVol":0.02,"direct":"sell","dealPrice":1.2,"entrustId":"336105879575134208","entrustStatus":"checkFailure","accountName":"DMC","publishVol":0.02},{"setupTs":1505973029,"overFlow":5,"remainVol":565.02,"direct":"sell","dealPrice":9000,"entrustId":"336105192705847296","entrustStatus":"checkSuccess","accountName":"BTC","publishVol":565.02}]
         */

        public int totalCount;
        /**
         * totalPage and totalCount are 1 and 2 in the sample, matching its two entrust rows.
         */
        public int totalPage;
        public List<EntrustBean> entrust;



        /**
         * One listing; setupTs is an int time, and in both sample rows remainVol equals
         * publishVol.
         */
        public static class EntrustBean {
            /**
             * setupTs : 1505973193
             * overFlow : 0
             * remainVol : 0.02
             * direct : sell
             * dealPrice : 1.2
             * entrustId : 336105879575134208
             * entrustStatus : checkFailure
             * accountName : DMC
             * publishVol : 0.02
             */

            public int setupTs;
            /**
             * overFlow is 0 in one sample row and 5 in the other.
             */
            public double overFlow;
            public double remainVol;
            public String direct;
            public double dealPrice;
            /**
             * entrustId is kept as a String, so the 18-digit sample id loses no digits.
             */
            public String entrustId;
            /**
             * entrustStatus shows review outcomes such as checkSuccess and checkFailure in the
             * sample.
             */
            public String entrustStatus;
            public String accountName;
            public double publishVol;

        }
    }
}
