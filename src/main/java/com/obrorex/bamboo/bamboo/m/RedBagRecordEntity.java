/*
 * Models a page of order records. The outer DataBean holds paging counts, a totalVol and a
 * luckyCount. Each ListBean holds user names, gotCount and totalCount, totalVol and vol, an
 * orderType, an orderId and a time.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class RedBagRecordEntity extends BaseEntity {

    /**
     * data : {"list":[{"userName":"","nickName":"官方","gotCount":11,"totalCount":2211,"totalVol":222.6,"orderType":"DIRECTION","vol":10.3,"orderId":"DA4DE214AFB44863A08A343C8282480A","timeStamp":1534731682857}],"totalCount":1,"totalPage":1,"totalVol":101,"luckyCount":101}
     * message :
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"官方","gotCount":11,"totalCount":2211,"totalVol":222.6,"orderType":"DIRECTION","vol":10.3,"orderId":"DA4DE214AFB44863A08A343C8282480A","timeStamp":1534731682857}]
         * totalCount : 1
         * totalPage : 1
         * totalVol : 101
         * luckyCount : 101
         */

        public int totalCount;
        public int totalPage;
        /**
         * The outer totalVol, 101 in the sample, is separate from each entry's totalVol, 222.6 in
         * the sample.
         */
        public double totalVol;
        /**
         * An int, 101 in the sample.
         */
        public int luckyCount;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 官方
             * gotCount : 11
             * totalCount : 2211
             * totalVol : 222.6
             * orderType : DIRECTION
             * vol : 10.3
             * orderId : DA4DE214AFB44863A08A343C8282480A
             * timeStamp : 1534731682857
             */

            public String userName;
            public String nickName;
            public int gotCount;
            /**
             * Has the same name as the outer totalCount but is a per-entry value: 2211 here
             * against 1 outside.
             */
            public int totalCount;
            public double totalVol;
            public String orderType;
            /**
             * A double, 10.3 in the sample.
             */
            public double vol;
            public String orderId;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1534731682857.
             */
            public long timeStamp;
        }
    }
}
