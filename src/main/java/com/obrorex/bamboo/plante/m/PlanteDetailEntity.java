/*
 * Holds a parsed detail response for one planting, fetched by PlanteDetailPresnter: a message plus
 * one DataBean with the planted volume, the dig-out fee and payout, today's and total award, and
 * the plant and dig-out times.
 */
package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PlanteDetailEntity extends BaseEntity {


    /**
     * data : {"digoutFeeVol":200,"digoutGetVol":90000,"digoutTime":1528108800,"plantTime":1527849600,"plantVol":100000,"todayAward":200,"totalAward":90000}
     * message : success
     */

    public DataBean data;
    public String message;


    public static class DataBean {
        /**
         * digoutFeeVol : 200.0
         * digoutGetVol : 90000.0
         * digoutTime : 1528108800
         * plantTime : 1527849600
         * plantVol : 100000.0
         * todayAward : 200.0
         * totalAward : 90000.0
         */

        public double digoutFeeVol;
        public double digoutGetVol;
        /**
         * Both times are ints, unlike the double volumes around them.
         */
        public int digoutTime;
        public int plantTime;
        public double plantVol;
        public double todayAward;
        public double totalAward;
    }
}
