/*
 * Response model carrying a message plus a data part with a sid string and an amount.
 */
package com.obrorex.bamboo.shop.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PaperOrderEntity extends BaseEntity {

    public String message;

    public DataBean data;

    public static class DataBean {
        public String sid;
        public double amount;
    }
}
