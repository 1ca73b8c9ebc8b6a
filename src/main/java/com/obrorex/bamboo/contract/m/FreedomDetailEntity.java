/*
 * Holds a contract's full detail from a reply, with maker and taker identity, phone and
 * service-path fields, fees, term, location, signing data and the goods list in malls, plus flags
 * and a counter about editing. Compared with ContractDetailEntity it adds the taker side,
 * locationId, signLimitTime and the edit fields.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class FreedomDetailEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String contractId;
        public String contractNumber;
        public String contractStatus;
        public String makerName;
        public String makerIdentityNumber;
        public String makerPhoneNumber;
        public String makerServicePath;
        public String takerName;
        public String takerIdentityNumber;
        public String takerPhoneNumber;
        public String takerServicePath;
        public String startTime;
        public String endTime;
        public double totalFee;
        public double mallFee;
        public int mallCount;
        public String extra;
        public String remark;
        public String signPath;
        /**
         * Each edit flag reads false when the reply omits it, so a missing key cannot be told
         * apart from an explicit false.
         */
        public boolean isEditExtra;
        public boolean isEditMall;
        public boolean isEditLocation;
        public boolean isEditLimit;
        public boolean canEdit;
        public int editTimes;
        public String locationDetail;
        public int locationId;
        public String signTime;
        public int limitMonth;
        public String limitMonthStr;
        public int signLimitTime;
        public String contractName;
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
