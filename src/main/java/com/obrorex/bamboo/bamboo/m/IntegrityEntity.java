/*
 * Models a response carrying one double, integrity, inside data, plus the message.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class IntegrityEntity extends BaseEntity{


    /**
     * data : {"integrity":2.11}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * integrity : 2.11
         */

        public double integrity;
    }
}
