/*
 * Holds one page of integrity records: paging counts and a list of orders, each with an amount, a
 * type, a status and two int times.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:完整记录
 */

public class IntegrityDetailEntity extends BaseEntity {


    /**
     * data : {"totalCount":1,"order":[{"expiredTimeStamp":1505972800,"vol":12,"integrityType":"TASK","integrityStatus":"live","timeStamp":1505886400}],"totalPage":1}
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * totalCount : 1
         * order : [{"expiredTimeStamp":1505972800,"vol":12,"integrityType":"TASK","integrityStatus":"live","timeStamp":1505886400}]
         * totalPage : 1
         */

        public int totalCount;
        public int totalPage;
        public List<OrderBean> order;

        /**
         * The sample shows integrityType TASK and integrityStatus live; both are free strings, so
         * no set of values is enforced here.
         */
        public static class OrderBean {
            /**
             * expiredTimeStamp : 1505972800
             * vol : 12
             * integrityType : TASK
             * integrityStatus : live
             * timeStamp : 1505886400
             */

            public int expiredTimeStamp;
            /**
             * expiredTimeStamp is the later of the two times in the sample.
             */
            public double vol;
            public String integrityType;
            public String integrityStatus;
            public int timeStamp;
        }
    }
}
