/*
 * Maps a goods catalog reply whose data is a JSON array, hence a List of DataBean, each with
 * product identity, prices, a minimum count, a quantity and a check flag.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class GoodsListEntity extends BaseEntity {

    /**
     * message :
     * data : [{"productId":"odv16~#","productName":"《地平行》","description":"","imgUrl":"https://www.baidu.com","skuId":"VQ=","currentPrice":12311.24,"publishPrice":841.35,"publishQuatity":9688696699,"minCount":1,"quatity":10,"ischeck":true}]
     */

    public String message;
    public List<DataBean> data;

    /**
     * The sample's publishQuatity key has no matching field here, so it is not kept; its sample
     * value 9688696699 would not fit an int.
     */
    public static class DataBean {
        /**
         * productId : odv16~#
         * productName : 《地平行》
         * description :
         * imgUrl : https://www.baidu.com
         * skuId : VQ=
         * currentPrice : 12311.24
         * publishPrice : 841.35
         * publishQuatity : 9688696699
         * minCount : 1
         * quatity : 10
         * ischeck : true
         */

        public String productId;
        public String productName;
        public String description;
        public String imgUrl;
        public String skuId;
        public double currentPrice;
        public double publishPrice;
        public int minCount;
        public int quatity;
        public boolean ischeck;
    }
}
