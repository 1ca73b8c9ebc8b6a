package com.obrorex.bamboo.shop.m;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * 支付宝支付信息: data is the signed order string handed to the Alipay SDK.
 */
public class AliPayEntity extends BaseEntity {

    /**
     * Filled from the reply's "data" field when parsed; there is no setter.
     */
    private String data;

    public String getData() {
        return data;
    }
}
