/*
 * Holds one contract's details from a reply: a message and a data object with contract, maker,
 * timing, fee and location fields plus the goods list in malls. The sign, start, end and maker
 * sign times are Strings, so callers show or parse them rather than compute on them.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class ContractDetailEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String contractId;
        public String contractName;
        public String contractStatus;
        public String contractNumber;
        public String signTime;
        public String startTime;
        public String endTime;
        public String makerName;
        public String makerSignTime;
        public String makerPhoneNumber;
        public String makerIdentityNumber;
        public String makerServicePath;
        public double totalFee;
        public double mallFee;
        public int mallCount;
        public String extra;
        public String remark;
        public String signPath;
        public String locationDetail;     // 地点描述
        public int limitMonth;     // 期限(月)
        public String limitMonthStr;   //期限描述
        /**
         * This MallsBean is its own type, distinct from FreedomDetailEntity.MallsBean despite the
         * same fields, so a list of one cannot be assigned to the other.
         */
        public List<MallsBean> malls;

        public static class MallsBean {

            public String productId;
            public String productName;
            public String imgUrl;
            public String skuId;
            public int amount;
            public String description;
            public double buyFee;
            public double singleBuyFee;  //  单价
        }
    }
}
