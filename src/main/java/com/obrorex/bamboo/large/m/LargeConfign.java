/*
 * Response shape for a configuration request: a message plus a list of per-package entries. Each
 * entry carries price bounds, allowed price bounds, a minimum publish volume, taker fee settings
 * and a list of exchange summaries, all as public fields.
 */
package com.obrorex.bamboo.large.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class LargeConfign extends BaseEntity {

    public String message;
    public List<DataBean> data;


    public static class DataBean {

        public String packageId;
        public String packageImg;
        public String packageNameImg;
        public String packageName;
        public double price;
        public double minPrice;
        public double maxPrice;
        public double allowMinPrice;
        public double allowMaxPrice;
        public double minPublishVol;
        public double plantingVol;
        public double avgPrice;
        public String info;
        public boolean orderRequiredIdentity; //是否开启实名认证
        public int growRate;
        public double takerFeeRate; //吃单收取费用

        public double takerStaticFee; //静态比例


        public double takerMinFee; //最低吃单费用
        public boolean disableStaticFee; //是否禁用静态比例费用


        /**
         * The simple name ExistList resolves to the nested DataBean.ExistList declared below,
         * which shadows the package-level class, so these elements have no allowVol, isLimit or
         * plantLimit fields.
         */
        public List<ExistList> exList;


        /**
         * Declared without static, so each instance belongs to an enclosing DataBean instance.
         */
        public class ExistList {

            public String exName;
            public String packageNameImg;
            public String img;
            public double maxPrice;
            public double minPrice;
            public double avgPrice;
            public double plantingVol;
        }
    }
}
