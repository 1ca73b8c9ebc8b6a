/*
 * Holds one OTC listing's detail: direction, coin account, package name, id and URLs, planted
 * amount, growth rate and exchange name.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * des:挖矿算力实体类
 *
 */

public class OtcDetailEntity extends BaseEntity {

    public DataBean data;
    public String message;



    public static class DataBean {

        public String direct;
        public String nameUrl;
        public String accountName;
        public String pacakgeUrl;
        public double plantedVol;
        public String packageName;
        public String packageId;
        public int growRate;
        public String exName;
    }
}
