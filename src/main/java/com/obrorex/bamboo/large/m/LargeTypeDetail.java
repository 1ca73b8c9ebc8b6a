/*
 * Response shape for an order list: a message and a DataBean whose orderList entries give
 * identifiers, names, setup time, status, package volume, and whether and how much volume can be
 * removed.
 */
package com.obrorex.bamboo.large.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class LargeTypeDetail extends BaseEntity {

    public String message;
    public DataBean data;


    public static class DataBean {
        public List<OrderListBean> orderList;


        public static class OrderListBean {

            public String orderId;
            public String packageName;
            public String exName;
            public int setUpTime;
            public String status;
            public double packageVol;
            public boolean isCanRemove;
            public double canRemoveVol;
        }
    }
}
