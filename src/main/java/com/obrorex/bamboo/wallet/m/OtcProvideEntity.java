/*
 * Carries a single order id in data, with a message.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * des:挂单
 */

public class OtcProvideEntity extends BaseEntity {


    /**
     * data : {"orderId":"335839152480399360"}
     */

    public DataBean data;
    public String message;


    /**
     * The id is a String, so an 18-digit value like the sample keeps every digit, which a double
     * would not.
     */
    public static class DataBean {
        /**
         * orderId : 335839152480399360
         */

        public String orderId;
    }
}
