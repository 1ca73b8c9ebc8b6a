/*
 * Holds a message and one page of settlement records; each record has an id, apply status, two int
 * time values and its own nested list of gifts with id, name, image and count.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class SettleRecordEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String recordId;
            public String applyStatus;
            public int applyTimeSpan;
            public int applyFinishSpan;
            /**
             * Each record owns its gift list, so the gifts of one settlement stay grouped under
             * that record.
             */
            public List<GiftListBean> giftList;

            public static class GiftListBean {

                public String giftId;
                public String giftName;
                public String giftImgUrl;
                public int count;
            }
        }
    }
}
