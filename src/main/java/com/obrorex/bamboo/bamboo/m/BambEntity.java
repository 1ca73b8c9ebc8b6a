/*
 * Models a response with two flags, hasPlant and hasLucky, and two lists. verify entries hold
 * keyword, image and link strings. earning entries hold an amount, a type, an expiry and an id.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class BambEntity extends BaseEntity {


    /**
     * data : {"verify":[{"keyWord":"Ethers提供了一套库函数用于js与以太坊rpc节点的交互","imgUrl":"https://www.baidu.com","link":"https://www.sina.com"},{"keyWord":"Ethers提供了一套库函数用于js与以太坊rpc节点的交互","imgUrl":"https://www.baidu.com","link":"https://www.sina.com"}],"hasPlant":true,"earning":[{"vol":5,"earningType":"SCORE","expiredTime":1000,"earningsId":"TRANSFER"},{"vol":5,"earningType":"SCORE","expiredTime":1000,"earningsId":"TRANSFER"}],"hasLucky":true}
     * message :
     */


    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * verify : [{"keyWord":"Ethers提供了一套库函数用于js与以太坊rpc节点的交互","imgUrl":"https://www.baidu.com","link":"https://www.sina.com"},{"keyWord":"Ethers提供了一套库函数用于js与以太坊rpc节点的交互","imgUrl":"https://www.baidu.com","link":"https://www.sina.com"}]
         * hasPlant : true
         * earning : [{"vol":5,"earningType":"SCORE","expiredTime":1000,"earningsId":"TRANSFER"},{"vol":5,"earningType":"SCORE","expiredTime":1000,"earningsId":"TRANSFER"}]
         * hasLucky : true
         */

        public boolean hasPlant;
        public boolean hasLucky;
        /**
         * Each VerifyBean holds only strings, so nothing in it is parsed as a number.
         */
        public List<VerifyBean> verify;
        /**
         * Each EarningBean pairs a double vol with its type, expiry and id.
         */
        public List<EarningBean> earning;

        public static class VerifyBean {
            /**
             * keyWord : Ethers提供了一套库函数用于js与以太坊rpc节点的交互
             * imgUrl : https://www.baidu.com
             * link : https://www.sina.com
             */

            public String keyWord;
            public String imgUrl;
            public String link;
        }

        public static class EarningBean {
            /**
             * vol : 5
             * earningType : SCORE
             * expiredTime : 1000
             * earningsId : TRANSFER
             */

            public double vol;
            public String earningType;
            /**
             * An int here, 1000 in the sample, while WaterStateEntity.WatersBean declares its
             * expiredTime as a long.
             */
            public int expiredTime;
            /**
             * A String, TRANSFER in the sample.
             */
            public String earningsId;
        }
    }
}
