/*
 * Models one user's details: userName, nickName and profilePhoto strings inside data, plus the
 * message.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class FriendDetailEntity extends BaseEntity {

    /**
     * data : {"userName":"","nickName":"官方","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX"}
     * message :
     */


    public String message;
    public DataBean data;


    /**
     * Has the same three fields as SendFriendEntity's ListBean, but as a separate class.
     */
    public static class DataBean {
        /**
         * userName :
         * nickName : 官方
         * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
         */

        public String userName;
        public String nickName;
        public String profilePhoto;
    }
}
