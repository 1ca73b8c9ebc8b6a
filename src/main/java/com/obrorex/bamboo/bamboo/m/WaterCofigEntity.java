/*
 * Models a response with one double, waterAsset, inside data; 99.83 in the sample.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class WaterCofigEntity extends BaseEntity{


    /**
     * data : {"waterAsset":99.83}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * waterAsset : 99.83
         */

        public double waterAsset;
    }
}
