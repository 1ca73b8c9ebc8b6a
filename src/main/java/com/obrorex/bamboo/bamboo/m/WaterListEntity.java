/*
 * Models one page of the list that WaterFragment shows. List entries hold names, photo and
 * todayWater. The page also carries totalCount, totalPage and todayTotalWater.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class WaterListEntity extends BaseEntity {


    /**
     * data : {"list":[{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","todayWater":98.76,"timeStamp":1533630600337}],"totalCount":1,"totalPage":1,"todayTotalWater":31521.3}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","todayWater":98.76,"timeStamp":1533630600337}]
         * totalCount : 1
         * totalPage : 1
         * todayTotalWater : 31521.3
         */

        public int totalCount;
        /**
         * WaterFragment compares its Page with this value to stop load-more. With totalPage 1, as
         * in the sample, the first load-more stops at once.
         */
        public int totalPage;
        /**
         * WaterFragment shows this value with a leading plus when it is above zero, such as
         * 31521.3.
         */
        public double todayTotalWater;
        /**
         * WaterFragment replaces its list with these entries on page 1, and appends them on later
         * pages only when the list is non-empty.
         */
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 官方
             * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
             * todayWater : 98.76
             * timeStamp : 1533630600337
             */

            public String userName;
            public String nickName;
            public String profilePhoto;
            /**
             * A double, 98.76 in the sample.
             */
            public double todayWater;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1533630600337.
             */
            public long timeStamp;
        }
    }
}
