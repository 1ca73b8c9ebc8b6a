/*
 * Lists payment methods, each with id, type, holder and bank names, account, photo, reference
 * count and default flag.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * des:OTC账款信息
 *
 */

public class SysPaymothEntity extends BaseEntity {


    /**
     * userPaymentId :
     * paymentType :
     * realName :
     * bankName :
     * openingBankName :
     * paymentAccount :
     * paymentPhoto :
     * refCount (int): ,
     * default : true
     */
    public List<DataBean> data;
    public String message;



    public static class DataBean {
        /**
         * default is a Java keyword, so the field is named isDefault and SerializedName maps the
         * JSON key default onto it.
         */
        @SerializedName("default")
        public boolean isDefault;
        public int userPaymentId;
        public int refCount;
        public String paymentType;
        public String realName;
        public String bankName;
        public String openingBankName;
        public String paymentAccount;
        public String paymentPhoto;
    }
}
