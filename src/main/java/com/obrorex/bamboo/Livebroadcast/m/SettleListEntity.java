/*
 * Holds a message and settlement data: an int span, an apply string, the current gift list and a
 * history list, each gift entry having an id, name, count and image link.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class SettleListEntity  extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int canApplySpan;
        public String applyStr;
        public List<ListBean> list;
        public List<HisListBean> hisList;

        public static class ListBean {

            public String giftId;
            public String giftName;
            public int count;
            public String giftImgUrl;
        }

        /**
         * HisListBean has the same fields as ListBean but is a distinct type, so entries cannot
         * move between the two lists without copying.
         */
        public static class HisListBean {

            public String giftId;
            public String giftName;
            public int count;
            public String giftImgUrl;
        }
    }
}
