package com.obrorex.bamboo.plan.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * Response model for the poverty-assist plan state: the user's activation status and the recent
 * claimers shown in the ticker.
 */
public class PlanStateEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * null or "", "be_usable", "application", "success" or "failed".
         */
        public String activationStatus;
        /**
         * Recent claimers for the ticker. This can be null when the response leaves it out, so
         * check it before iterating.
         */
        public List<RecordBean> record;

        public static class RecordBean {
            public int timeStamp;
            public String userName;
        }
    }
}
