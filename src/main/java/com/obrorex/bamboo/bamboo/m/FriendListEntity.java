/*
 * Models a page of friends. List entries hold names, photo, totalWater and a gotoWater flag. The
 * page also carries totalCount, totalPage and two counts for today.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class FriendListEntity extends BaseEntity {
    /**
     * data : {"list":[{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","totalWater":98.76,"gotoWater":true,"timeStamp":1533630600337},{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","totalWater":98.76,"gotoWater":true,"timeStamp":1533630600347}],"totalCount":22,"totalPage":2,"todayBeWaterCount":2,"todayWaterCount":0}
     * message :
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","totalWater":98.76,"gotoWater":true,"timeStamp":1533630600337},{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","totalWater":98.76,"gotoWater":true,"timeStamp":1533630600347}]
         * totalCount : 22
         * totalPage : 2
         * todayBeWaterCount : 2
         * todayWaterCount : 0
         */

        public int totalCount;
        /**
         * The sample spreads totalCount 22 over totalPage 2.
         */
        public int totalPage;
        /**
         * todayBeWaterCount and todayWaterCount are ints, 2 and 0 in the sample.
         */
        public int todayBeWaterCount;
        public int todayWaterCount;
        /**
         * Holds only the entries of this page, two in the sample.
         */
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 官方
             * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
             * totalWater : 98.76
             * gotoWater : true
             * timeStamp : 1533630600337
             */

            public String userName;
            public String nickName;
            public String profilePhoto;
            /**
             * A double, 98.76 in the sample.
             */
            public double totalWater;
            /**
             * A primitive boolean, true in the sample, and false when not set.
             */
            public boolean gotoWater;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1533630600337.
             */
            public long timeStamp;
        }
    }
}
