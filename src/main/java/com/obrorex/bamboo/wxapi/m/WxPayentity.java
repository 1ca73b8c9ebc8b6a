package com.obrorex.bamboo.wxapi.m;

import com.google.gson.annotations.SerializedName;
import com.obrorex.bamboo.base.BaseEntity;

/**
 * 微信支付参数: data is copied field by field into the WeChat PayReq.
 */
public class WxPayentity extends BaseEntity {

    /**
     * Gson leaves this null when the response has no data object.
     */
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * JSON key "package", a reserved word in Java.
         */
        @SerializedName("package")
        public String packageX;
        /**
         * This is text, not a number, and is passed on as received.
         */
        public String timestamp;
        public String sign;
    }
}
