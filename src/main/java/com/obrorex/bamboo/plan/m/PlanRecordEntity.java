package com.obrorex.bamboo.plan.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * Response model for a paged list of plan code transfers.
 */
public class PlanRecordEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String code;
            public String userName;
            /**
             * An int, so PlanRecordAdapter converts it to a String before formatting it.
             */
            public int timeStamp;
        }
    }
}
