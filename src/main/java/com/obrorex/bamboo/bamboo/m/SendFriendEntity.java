/*
 * Models a list of friends to choose from: a canSendMoney flag plus ListBean entries with names
 * and photo.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class SendFriendEntity extends BaseEntity{


    /**
     * data : {"list":[{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX"}],"canSendMoney":false}
     * message :
     */


    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX"}]
         * canSendMoney : false
         */

        public boolean canSendMoney;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 官方
             * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
             */

            public String userName;
            public String nickName;
            public String profilePhoto;
            /**
             * Has no key in the sample JSON and starts false.
             */
            public boolean ischeck=false;
        }
    }
}
