/*
 * Statistics response that AnalyHistoryPresenter hands to its view; data is a flat list with the
 * same row fields as UserAnalysisEntity, without paging.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class UserNewAnalysisEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String statisticsDate;
        public int totalUserCount;
        public int userMallBuyCount;
        public double userPlantingCount;
        public double livePercent;
    }
}
