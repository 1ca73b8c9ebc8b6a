/*
 * Reply with a message and a data object giving a taker's name and the eUserStatus string.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

public class FindTakerEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String takerName;
        public String eUserStatus;
    }
}
