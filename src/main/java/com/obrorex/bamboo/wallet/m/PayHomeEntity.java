/*
 * Holds a payment notification: an Event string and a HouseMessage with type, remark, house name,
 * order id and amount; field names keep the capitalised spelling of the sample keys.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * des:支付返回消息
 *
 */

public class PayHomeEntity extends BaseEntity {
    /**
     * Event :
     * HouseMessage :
     * Remark :
     * HouseName :
     * OrderId :
     * Vol :
     */

    public String Event;
    public HouseMessageBean HouseMessage;



    public static class HouseMessageBean {
        public String Remark;
        public String HouseName;
        public String MessageType;
        public String OrderId;
        public double Vol;


    }
}
