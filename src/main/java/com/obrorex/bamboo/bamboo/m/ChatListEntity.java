/*
 * Models a list of chat conversations, one DataBean each. Each holds a count, the last message's
 * type, text and time, and the other party's user fields.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class ChatListEntity extends BaseEntity {

    /**
     * data : [{"count":0,"lastMessgaeType":"TXT","fromUser":"","fromHeadUrl":"kRvld/Oltn6JzU9lqanN1MjvY/r5Q2hrfJe5Ec/0etJlSBImdA5ZcpCtwN+ueBUz153oCtoh","lastTimeSpan":1533631227000,"lastMessage":"nihao","fromUserName":"","fromUserRole":"USER"}]
     * message :
     */


    public String message;
    /**
     * Here data is the list itself, not an object that holds a list.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * count : 0
         * lastMessgaeType : TXT
         * fromUser :
         * fromHeadUrl : kRvld/Oltn6JzU9lqanN1MjvY/r5Q2hrfJe5Ec/0etJlSBImdA5ZcpCtwN+ueBUz153oCtoh
         * lastTimeSpan : 1533631227000
         * lastMessage : nihao
         * fromUserName :
         * fromUserRole : USER
         */

        public int count;
        public String lastMessgaeType;
        public String fromUser;
        public String fromHeadUrl;
        /**
         * A long, so a thirteen-digit millisecond value such as the sample's fits.
         */
        public long lastTimeSpan;
        public String lastMessage;
        public String fromUserName;
        /**
         * A String, USER in the sample.
         */
        public String fromUserRole;
    }
}
