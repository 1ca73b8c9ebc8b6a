package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * Response model for the exchange-asset type list; field names must match the JSON keys exactly
 * since they are filled by name.
 */
public class CizhuTypeEntity extends BaseEntity {


    /**
     * data : [{"disable":false,"exName":"BTT","img":"dc453258e8f9e64137573ca9dedb7ed04a5e99f5_1522817323","isLimit":false,"isScale":false,"maxVol":1000000,"packageVol":50000}]
     * message : success
     */

    public String message;
    /**
     * May be null or empty when the server returns no assets.
     */
    public List<DataBean> data;


    public static class DataBean {
        /**
         * disable : false
         * exName : BTT
         * img : dc453258e8f9e64137573ca9dedb7ed04a5e99f5_1522817323
         * isLimit : false
         * isScale : false
         * maxVol : 1000000.0
         * packageVol : 50000
         */

        public boolean disable;   //兑换资产禁用
        public String exName;     //兑换资产名称
        public String img;     //兑换资产照片
        public boolean isLimit;
        public boolean isScale;
        /**
         * Parsed as double, so a JSON integer like 1000000 arrives as 1000000.0.
         */
        public double maxVol;
        public double packageVol;  //可兑换资产


    }
}
