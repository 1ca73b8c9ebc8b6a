/*
 * Detail of one order: address, express info, status, and the bubble and cash amounts both as set
 * and as paid.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class OrderDetailEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public AdrBean adr;
        public int integrity;
        public String orderStatus;
        public double bubbleVol;
        public double cashVol;
        public double paidBubbleVol;
        public double paidCashVol;

        /**
         * timeStamp is an int, so it cannot go above 2147483647.
         */
        public int timeStamp;

        public ExpressBean express;

        /**
         * AdrBean uses detailed and addressId, where AdressEntity uses detail and locationId, so
         * the two types do not map onto each other.
         */
        public static class AdrBean {

            public String contactName;
            public String contactNumber;
            public String area;
            public String detailed;
            public boolean isDefault;
            public int addressId;
        }

        public static class ExpressBean {

            public String expressName;
            public String expressNo;
        }
    }
}
