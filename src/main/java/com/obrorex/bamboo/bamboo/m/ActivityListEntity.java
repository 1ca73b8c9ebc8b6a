/*
 * Models a list of activities: a message, and data holding a grandTotal plus ListBean entries.
 * Each entry has type and name strings, an amount, a continuous count and a participation flag.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class ActivityListEntity extends BaseEntity {

    /**
     * data : {"list":[{"taskType":"FINISH_PASSWORD","total":22.22,"activityId":"dadsadad","continuous":1,"activityType":"FINISH_INFORMATION","activityName":"FINISH_PASSWORD","isParticipate":true},{"taskType":"FINISH_PASSWORD","total":22.22,"activityId":"dadsadad","continuous":1,"activityType":"FINISH_INFORMATION","activityName":"FINISH_PASSWORD","isParticipate":false}],"grandTotal":0}
     * message :
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * list : [{"taskType":"FINISH_PASSWORD","total":22.22,"activityId":"dadsadad","continuous":1,"activityType":"FINISH_INFORMATION","activityName":"FINISH_PASSWORD","isParticipate":true},{"taskType":"FINISH_PASSWORD","total":22.22,"activityId":"dadsadad","continuous":1,"activityType":"FINISH_INFORMATION","activityName":"FINISH_PASSWORD","isParticipate":false}]
         * grandTotal : 0
         */

        public double grandTotal;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * taskType : FINISH_PASSWORD
             * total : 22.22
             * activityId : dadsadad
             * continuous : 1
             * activityType : FINISH_INFORMATION
             * activityName : FINISH_PASSWORD
             * isParticipate : true
             */

            public String taskType;
            /**
             * A double, 22.22 in the sample.
             */
            public double total;
            public String activityId;
            /**
             * An int, 1 in the sample.
             */
            public int continuous;
            public String activityType;
            public String activityName;
            /**
             * A primitive boolean that defaults to false. The sample has one entry with true and
             * one with false.
             */
            public boolean isParticipate;
        }
    }
}
