/*
 * Holds a message and one page of sales records, with page and item totals; each record gives a
 * product and sku, its name, image, price, buyer count and total bought quantity.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class SellRecordEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String productId;
            public String skuId;
            public String productName;
            public String imgUrl;
            public double price;
            public int userCount;
            public int totalBuyCount;
        }
    }

}
