/*
 * Models a response with a single int count inside data, 102 in the sample, next to the message.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class MsgTotleEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * count : 102
         */

        public int count;
    }
}
