/*
 * Holds one page of OTC orders: paging counts and a list of orders, each with direction, coin
 * account, price, volume, total, status, time, growth rate and ids.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:支付列表
 */

public class orderListEntity extends BaseEntity {


    /**
     * data : {"totalCount":4,"order":[{"direct":"buy","accountName":"HBL","growRate":25,"nameUrl":"BMT","dealPrice":0.3,"remarkString":"BMT ~ HB","orderStatus":"CANCELED","totalPrice":0.3,"timeStamp":1505930978,"orderVol":1,"orderId":"336292601281024000"},{"totalCount":1,"orderStatus":"PLACE_ORDER","dealPrice":0.3,"remarkString":"BMT ~ HB","orderId":"336325475030437888","growRate":25,"accountName":"HBL","direct":"buy","orderVol":0.8,"nameUrl":"BMT","timeStamp":1505938166,"totalPrice":0.24},{"direct":"sell","totalCount":1,"nameUrl":"BMT","remarkString":"BMT ~ HB","orderVol":0.8,"orderStatus":"CANCELED","growRate":25,"totalPrice":0.000016,"accountName":"HB","dealPrice":0.3,"receivables":true,"timeStamp":1505867470,"orderId":"335826409690161152"},{"direct":"sell","totalCount":1,"remarkString":"BMT ~ HB","growRate":25,"orderVol":0.8,"dealPrice":0.3,"orderId":"335824222764306432","nameUrl":"BMT","accountName":"HB","totalPrice":0.24,"receivables":true,"orderStatus":"FINISHED","timeStamp":1505867028}],"totalPage":4}
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * totalCount : 4
         * order : [{"direct":"buy","accountName":"HBL","growRate":25,"nameUrl":"BMT","dealPrice":0.3,"remarkString":"BMT ~ HB","orderStatus":"CANCELED","totalPrice":0.3,"timeStamp":1505930978,"orderVol":1,"orderId":"336292601281024000"},{"totalCount":1,"orderStatus":"PLACE_ORDER","dealPrice":0.3,"remarkString":"BMT ~ HB","orderId":"336325475030437888","growRate":25,"accountName":"HBL","direct":"buy","orderVol":0.8,"nameUrl":"BMT","timeStamp":1505938166,"totalPrice":0.24},{"direct":"sell","totalCount":1,"nameUrl":"BMT","remarkString":"BMT ~ HB","orderVol":0.8,"orderStatus":"CANCELED","growRate":25,"totalPrice":0.000016,"accountName":"HB","dealPrice":0.3,"receivables":true,"timeStamp":1505867470,"orderId":"335826409690161152"},{"direct":"sell","totalCount":1,"remarkString":"BMT ~ HB","growRate":25,"orderVol":0.8,"dealPrice":0.3,"orderId":"335824222764306432","nameUrl":"BMT","accountName":"HB","totalPrice":0.24,"receivables":true,"orderStatus":"FINISHED","timeStamp":1505867028}]
         * totalPage : 4
         */
        public int totalPage;
        /**
         * totalPage and totalCount are paging counts from the response; the sample gives 4 for
         * each.
         */
        public int totalCount;
        public List<OrderBean> order;

        public static class OrderBean {
            /**
             * direct : buy
             * accountName : HBL
             * growRate : 25
             * nameUrl : BMT
             * dealPrice : 0.3
             * remarkString : BMT ~ HB
             * orderStatus : CANCELED
             * totalPrice : 0.3
             * timeStamp : 1505930978
             * orderVol : 1
             * orderId : 336292601281024000
             * totalCount : 1
             * receivables : true
             */

            public String direct;
            /**
             * direct is buy or sell in the sample, the same strings TraderFragment.getDirect
             * produces.
             */
            public String accountName;
            /**
             * growRate is an int, 25 in every sample entry.
             */
            public int growRate;
            /**
             * dealPrice is a double, 0.3 in every sample entry.
             */
            public double dealPrice;
            public String remarkString;
            /**
             * orderStatus is a free string; the sample shows PLACE_ORDER, CANCELED and FINISHED.
             */
            public String orderStatus;
            /**
             * totalPrice is read as given, not computed; in the sample an order of 0.8 at
             * dealPrice 0.3 shows the matching total of 0.24.
             */
            public double totalPrice;
            /**
             * timeStamp is an int; the sample values stay below int's maximum of 2147483647.
             */
            public int timeStamp;
            /**
             * orderVol is a double, holding whole amounts like 1 and fractions like 0.8.
             */
            public double orderVol;
            /**
             * orderId is a String, so an 18-digit sample id keeps every digit, which a double
             * would not.
             */
            public String orderId;
            public String nameUrl;
        }
    }
}
