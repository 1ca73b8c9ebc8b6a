/*
 * Paged statistics response: DataBeanX holds paging numbers and a list of daily DataBean rows.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class UserAnalysisEntity extends BaseEntity {

    public String message;
    public DataBeanX data;

    public static class DataBeanX {

        public int no;
        public int page;
        public int total;
        /**
         * The inner list is also named data, so the rows are reached as data.data.
         */
        public List<DataBean> data;

        public static class DataBean {

            public String statisticsDate;
            public int totalUserCount;
            public int userMallBuyCount;
            public double userPlantingCount;
            public double livePercent;
        }
    }
}
