package com.obrorex.bamboo.plan.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * Response model for a paged list of the user's plan codes.
 */
public class PlanCodeListEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * The total number of pages, used to decide whether another pageNo is worth requesting.
         */
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String code;
        }
    }
}
