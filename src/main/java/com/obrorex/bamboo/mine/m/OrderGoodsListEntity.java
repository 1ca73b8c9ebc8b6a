/*
 * Paged order list: data carries totalCount and totalPage beside one page of OrderBean, each with
 * its own goods list.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 我的商城订单
 */
public class OrderGoodsListEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<OrderBean> order;

        public static class OrderBean {

            public String mallOrderId;
            public String cashPaymentOrderId;
            public String orderStatus;
            public String coinName;
            public String paymentTypeStr;
            public double bubbleVol;
            public double cashVol;
            public double freight;
            public double paidBubbleVol;
            public double paidCashVol;
            public int goodsCount;
            /**
             * These fields are typed Object, so callers must check or cast them before use.
             */
            public Object remark;
            public Object userName;
            public Object deliveryName;
            public Object deliveryTelphoneNumber;
            public Object area;
            public Object detail;
            /**
             * An int timeStamp, as in OrderDetailEntity.
             */
            public int timeStamp;

            public List<GoodsBean> goods;

            public static class GoodsBean {

                /**
                 * goodsVol is an int, while goodsPrice and totalPrice are doubles.
                 */
                public int goodsVol;
                public String goodsCover;
                public String goodsTitle;
                public double goodsPrice;
                public boolean isBubble;
                public String shippingWay;
                public String productSpecification;
                public double totalPrice;
            }
        }
    }
}
