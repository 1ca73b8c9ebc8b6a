/*
 * Failure model with a code and a message, plus a data part holding lockTime and endTime strings.
 */
package com.obrorex.bamboo.base.fragment;

public class FailEntity {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String lockTime;
        public String endTime;
    }
}
