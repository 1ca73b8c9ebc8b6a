/*
 * Response holding the user's saved receiving accounts. PayTypeAdapter groups each DataBean by
 * paymentType, shows paymentAccount, badges isDefault entries and passes the bean as JSON for
 * editing.
 */
package com.obrorex.bamboo.paycenter.bean;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 请求收款类型实体
 */

public class GetPayListEntity extends BaseEntity{
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public  int paymentId;
        public String paymentAccount;
        public String paymentPhoto;
        public String paymentType;
        public boolean isDefault;
        public String realName;
        public  int refCount;
        public String bankName;
        public String openingBankName;
    }
}
