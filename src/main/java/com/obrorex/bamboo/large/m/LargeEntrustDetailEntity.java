/*
 * Response shape for one entrust detail: a message and a single DataBean holding identifiers,
 * direction and status strings, finish and cancel counts, volumes, prices, and timestamps kept as
 * int fields. Both request paths in OtcLargeDetailPresnter are typed to return it.
 */
package com.obrorex.bamboo.large.m;

import com.obrorex.bamboo.base.BaseEntity;

public class LargeEntrustDetailEntity extends BaseEntity {

    public String message;
    public DataBean data;


    public static class DataBean {

        public int ongoingCount;

        public int setupTs;

        public String entrustId;
        public String packageId;
        public String packageName;
        public String accountName;
        public String imgUrl;
        public String direct;
        public String entrustStatus;

        public int finishCount;
        public int cancelCount;
        public double publishVol;
        public double remainVol;
        public double dealPrice;
        public double minVol;
        public double price;
        public String paymentTypes;
        public String exName;
        public String nameImgUrl;
        public double maxPrice;
        public double minPrice;
        public double avgPrice;
        public double overFlow;
        /**
         * Declared as Object, so this class fixes no structure for packageList, and readers must
         * check its runtime type before use.
         */
        public Object packageList;



        public int lastUpdTs;

        public double maxVol;


    }
}
