/*
 * Holds a parsed planting-configuration response, read by PlanteConfigPresnter: a message plus a
 * single DataBean object, not a list, with earningsRate and the minVol to maxVol purchase range.
 */
package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PlantConfigEntity extends BaseEntity {


    /**
     * data : {"earningsRate":0.001,"maxVol":500,"minVol":300}
     * message : success
     */

    public DataBean data;
    public String message;


    public static class DataBean {
        /**
         * earningsRate : 0.001
         * maxVol : 500.0
         * minVol : 300.0
         */

        public double earningsRate;
        public double maxVol;        //最多能购买的btt
        public double minVol;        //最少能购买的btt

    }
}
