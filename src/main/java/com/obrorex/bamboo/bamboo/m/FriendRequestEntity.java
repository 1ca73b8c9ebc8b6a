/*
 * Models a page of friend requests. Each ListBean holds names, photo, an inviteStatus string, a
 * time and a mark. totalCount and totalPage describe the paging.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class FriendRequestEntity extends BaseEntity {

    /**
     * data : {"list":[{"userName":"","nickName":"给","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","inviteStatus":"REVERSE","timeStamp":1533700877536,"mark":"ewew"}],"totalCount":1,"totalPage":1}
     * message :
     */


    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * list : [{"userName":"","nickName":"给","profilePhoto":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","inviteStatus":"REVERSE","timeStamp":1533700877536,"mark":"ewew"}]
         * totalCount : 1
         * totalPage : 1
         */

        public int totalCount;
        /**
         * totalCount 1 and totalPage 1 in the sample, so everything fits on one page.
         */
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * userName :
             * nickName : 给
             * profilePhoto : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
             * inviteStatus : REVERSE
             * timeStamp : 1533700877536
             * mark : ewew
             */

            public String userName;
            public String nickName;
            public String profilePhoto;
            /**
             * Kept as a String rather than an enum, so any status text is stored as it is; REVERSE
             * in the sample.
             */
            public String inviteStatus;
            /**
             * timeStamp is a long, for milliseconds such as the sample 1533700877536.
             */
            public long timeStamp;
            /**
             * A free-text String, ewew in the sample.
             */
            public String mark;
        }
    }
}
