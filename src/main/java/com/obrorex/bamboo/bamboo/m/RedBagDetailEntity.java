/*
 * Models the detail of one order: orderType, the sender's names and photo, a remark, total and
 * totalCount, gotTotal and gotCount. recvs holds one entry per receiver, with an amount, user
 * fields, isLucky and isGot flags, and a time.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class RedBagDetailEntity extends BaseEntity{


    /**
     * data : {"orderType":"DIRECTION","senderUserName":"","total":31212,"senderNickName":"官方","remark":"12332","senderPhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","totalCount":1223,"gotTotal":12,"gotCount":1,"recvs":[{"vol":2332,"profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","userName":"","nickName":"官方","isLucky":false,"isGot":false,"timeStamp":1534225395683},{"vol":2332,"profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","userName":"","nickName":"官方","isLucky":false,"isGot":false,"timeStamp":1534225395683}]}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * orderType : DIRECTION
         * senderUserName :
         * total : 31212
         * senderNickName : 官方
         * remark : 12332
         * senderPhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
         * totalCount : 1223
         * gotTotal : 12.0
         * gotCount : 1
         * recvs : [{"vol":2332,"profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","userName":"","nickName":"官方","isLucky":false,"isGot":false,"timeStamp":1534225395683},{"vol":2332,"profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","userName":"","nickName":"官方","isLucky":false,"isGot":false,"timeStamp":1534225395683}]
         */

        public String orderType;
        public String senderUserName;
        /**
         * A double, so fractions fit even though the sample's 31212 is whole.
         */
        public double total;
        public String senderNickName;
        public String remark;
        public String senderPhoto;
        /**
         * An int, 1223 in the sample.
         */
        public int totalCount;
        /**
         * Pairs with total as gotCount pairs with totalCount: the sample has 12 of 31212 and 1 of
         * 1223.
         */
        public double gotTotal;
        public int gotCount;
        /**
         * One RecvsBean per receiver; the sample has two identical entries.
         */
        public List<RecvsBean> recvs;

        public static class RecvsBean {
            /**
             * vol : 2332
             * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
             * userName :
             * nickName : 官方
             * isLucky : false
             * isGot : false
             * timeStamp : 1534225395683
             */

            public double vol;
            public String profilePhoto;
            public String userName;
            public String nickName;
            /**
             * isLucky and isGot are primitive booleans, false in each sample entry and never null.
             */
            public boolean isLucky;
            public boolean isGot;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1534225395683.
             */
            public long timeStamp;
        }
    }
}
