/*
 * Paged list of records with totalCount and totalPage, each ListBean holding a phone number,
 * photo, boolean flags, integrity and identity status.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 推荐记录数据
 */
public class ReRecordEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String phoneNumber;
            public String profilePhoto;
            public boolean isPlanting;
            public boolean isLuckyMall;
            public boolean isBuyPlant;
            public int integrity;
            public String identityStatus;
            /**
             * An int timeStamp, like those in the order entities.
             */
            public int timeStamp;
        }
    }
}
