/*
 * Models an outcome with a win flag and a double amount, true and 27.27 in the sample.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class WaterEndEntity extends BaseEntity{


    /**
     * data : {"win":true,"amount":27.27}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * win : true
         * amount : 27.27
         */

        public boolean win;
        /**
         * A double, 27.27 in the sample.
         */
        public double amount;
    }
}
