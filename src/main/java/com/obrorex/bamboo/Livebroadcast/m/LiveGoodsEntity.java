/*
 * Holds a message and one page of goods, with page and item totals beside the list; each item
 * carries ids, names, two prices, a mall type, image links and a selection flag, all as public
 * fields.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class LiveGoodsEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String payType;
            public String skuId;
            public String productId;
            public String description;
            public String productName;
            public double publishPrice;
            public double currentPrice;
            public String mallType;
            /**
             * imgUrl and imageUrl are separate fields; setting one leaves the other untouched.
             */
            public String imgUrl;
            public String imageUrl;
            public boolean ischeck;   //商品选择状态
        }
    }
}
