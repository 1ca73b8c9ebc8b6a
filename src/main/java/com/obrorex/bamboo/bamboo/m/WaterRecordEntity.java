package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * Paged reply listing watering records.
 */
public class WaterRecordEntity  extends BaseEntity{


    /**
     * data : {"list":[{"userName":"","nickName":"官方","timeStamp":1533708910162,"waterVol":98.76,"friendGotVol":11.11,"isMyWater":false}],"totalCount":1,"totalPage":1}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"官方","timeStamp":1533708910162,"waterVol":98.76,"friendGotVol":11.11,"isMyWater":false}]
         * totalCount : 1
         * totalPage : 1
         */

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 官方
             * timeStamp : 1533708910162
             * waterVol : 98.76
             * friendGotVol : 11.11
             * isMyWater : false
             */

            public String userName;
            public String nickName;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1533708910162.
             */
            public long timeStamp;
            public double waterVol;
            public double friendGotVol;
            /**
             * isMyWater tells apart records of the user's own watering from records of others.
             */
            public boolean isMyWater;
        }
    }
}
