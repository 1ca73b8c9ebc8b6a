/*
 * Response listing receiving payment types, each with a sort value and a disable flag, fetched by
 * GetReceivablesTypePresenter.
 */
package com.obrorex.bamboo.paycenter.bean;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 请求收款类型实体
 */

public class PayTypeEntity extends BaseEntity{
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String paymentType;
        public int sort;
        public  boolean disable;

    }
}
