/*
 * Models a response where data is the list itself. Each DataBean holds orderId, user fields, a
 * time, an expiry value and a remark.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class UnAcceptRedEntity extends BaseEntity {


    /**
     * data : [{"orderId":"C4C8E74FD58D40228A6C7214E4E5A0F0","userName":"","nickName":"官方","profilePhoto":"1Fky2FusEfVh3ML4vec9ZJiVYn9S9nfZLot2LnzGBO7XJCfE/0NgB9/PSGIYO4CW5J1+Xoo","timeStamp":11,"expriedTime":12,"remark":"122"}]
     * message :
     */

    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * orderId : C4C8E74FD58D40228A6C7214E4E5A0F0
         * userName :
         * nickName : 官方
         * profilePhoto : 1Fky2FusEfVh3ML4vec9ZJiVYn9S9nfZLot2LnzGBO7XJCfE/0NgB9/PSGIYO4CW5J1+Xoo
         * timeStamp : 11.0
         * expriedTime : 12.0
         * remark : 122
         */

        public String orderId;
        public String userName;
        public String nickName;
        public String profilePhoto;
        /**
         * timeStamp and expriedTime are ints here, unlike the long timeStamp fields in the other
         * entities. The sample lists them as 11.0 and 12.0 in one place and as 11 and 12 in the
         * JSON.
         */
        public int timeStamp;
        public int expriedTime;
        /**
         * A String, 122 in the sample.
         */
        public String remark;
    }
}
