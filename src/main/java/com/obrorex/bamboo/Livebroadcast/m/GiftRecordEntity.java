/*
 * Holds a message and one page of gift records, with page and item totals beside the list; each
 * record names a gift, its count, price, type, related event and image, with no logic.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class GiftRecordEntity  extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String recordId;
            public String giftId;
            public int giftCount;
            /**
             * setupTimeSpan is an int, so any time value it carries must fit in 32 bits.
             */
            public int setupTimeSpan;
            public String accountName;
            public String recordType;
            public String relaEvent;
            public String giftName;
            public String mark;
            public double currentPrice;
            public String giftUrl;
        }
    }
}
