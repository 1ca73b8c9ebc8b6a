/*
 * Holds one page of planting records parsed from a response, fetched by PlantingPresnter with the
 * view's parameters. It is a message plus a DataBean with the page's ListBean entries and the
 * figures sum, totalCount and totalPage. Each ListBean describes one order: its package, account,
 * source and status text, the volume, today's and total earnings, the dig-out fee, two timestamps,
 * and flags for display and dig-out.
 */
package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class PlantrecordEntity extends BaseEntity {


    /**
     * data : {"list":[{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1527601530,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1527587170,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1528791240,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1528776880,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1527601810,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1527587300,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1526741415,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1526726880,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1528841520,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1528827060,"todayEarning":17,"totalEarning":0,"vol":500}],"sum":2500,"totalCount":5,"totalPage":1}
     * message : success
     */

    public DataBean data;
    public String message;



    /**
     * Here data is a single object that wraps the list, unlike CizhuTypeEntity and
     * PlantTypeEntity, whose data field is the list itself.
     */
    public static class DataBean {
        /**
         * list : [{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1527601530,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1527587170,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1528791240,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1528776880,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1527601810,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1527587300,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1526741415,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1526726880,"todayEarning":17,"totalEarning":0,"vol":500},{"accountName":"购买BTT","digoutFeeVol":0,"disableDigout":false,"exName":"BTT","isShow":true,"lastTimeStamp":1528841520,"orderId":"订单编号","packageId":"BTTC001","packageName":"购买BTT","packageStatus":"购买成功","source":"来源系统名称","timeStamp":1528827060,"todayEarning":17,"totalEarning":0,"vol":500}]
         * sum : 2500.0
         * totalCount : 5
         * totalPage : 1
         */

        public double sum;        //总数量
        public int totalCount;    //总条数
        public int totalPage;     //总页数
        /**
         * In the sample, sum is the five entries' vol added up (5 × 500 = 2500), totalCount
         * matches the five list entries, and totalPage is 1.
         */
        public List<ListBean> list;

        public static class ListBean {
            /**
             * accountName : 购买BTT
             * digoutFeeVol : 0.0
             * disableDigout : false
             * exName : BTT
             * isShow : true
             * lastTimeStamp : 1527601530
             * orderId : 订单编号
             * packageId : BTTC001
             * packageName : 购买BTT
             * packageStatus : 购买成功
             * source : 来源系统名称
             * timeStamp : 1527587170
             * todayEarning : 17.0
             * totalEarning : 0.0
             * vol : 500.0
             */


            public String accountName;
            public double digoutFeeVol;
            /**
             * disableDigout comes straight from the response and is false in every sample entry.
             * digoutFeeVol beside it is 0 in each.
             */
            public boolean disableDigout;
            public String exName;
            public boolean isShow;
            /**
             * lastTimeStamp and timeStamp are ints. In every sample entry lastTimeStamp is the
             * larger one; for example, 1527601530 - 1527587170 = 14360.
             */
            public int lastTimeStamp;
            /**
             * orderId and packageId are Strings, so an ID such as BTTC001 keeps its letters. Every
             * sample entry has the same orderId and packageId text, so neither tells the sample
             * records apart.
             */
            public String orderId;
            public String packageId;
            public String packageName;
            public String packageStatus;
            public String source;
            public int timeStamp;
            /**
             * todayEarning is 17 and totalEarning is 0 in every sample entry, so the sample shows
             * no sum relation between the two.
             */
            public double todayEarning;
            public double totalEarning;
            /**
             * vol is the figure that adds up to the parent's sum in the sample.
             */
            public double vol;

        }
    }
}
