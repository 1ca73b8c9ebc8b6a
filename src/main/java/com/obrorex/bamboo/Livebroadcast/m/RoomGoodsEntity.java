/*
 * Holds a message and the goods attached to a room, with a maximum product count beside the list;
 * each item carries ids, shop and status strings, two prices, time strings, an image link and a
 * check flag.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class RoomGoodsEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * Nothing in this class ties the size of list to maxProductCount; any limit must be
         * enforced by the code that uses it.
         */
        public int maxProductCount;
        public List<ListBean> list;

        public static class ListBean {

            public int number;
            public String productId;
            public String mallType;
            public String userId;
            public String shopId;
            public String proStatus;
            public String productName;
            public String description;
            public double publishPrice;
            public double currentPrice;
            public String setUpTime;
            public String singleLiveNumber;
            public String imgUrl;
            public String lastUpdTime;
            /**
             * ischeck is mutable per item, so a selection state set on one item leaves the others
             * unchanged.
             */
            public boolean ischeck;
        }
    }
}
