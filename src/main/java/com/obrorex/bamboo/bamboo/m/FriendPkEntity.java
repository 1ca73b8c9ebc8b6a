/*
 * Models a comparison of two double amounts, friendGot and userGot, such as 187.76 against 99.83
 * in the sample.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class FriendPkEntity extends BaseEntity{

    /**
     * data : {"friendGot":187.76,"userGot":99.83}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * friendGot : 187.76
         * userGot : 99.83
         */

        public double friendGot;
        public double userGot;
    }
}
