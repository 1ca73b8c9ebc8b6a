/*
 * Holds the parsed reply of the WeChat authorization request: a message plus a DataBean carrying
 * the issued access and refresh tokens and the account's registration, password, phone-binding and
 * invite details.
 */
package com.obrorex.bamboo.wxapi.m;

import com.obrorex.bamboo.base.BaseEntity;

public class WxTokenEntity extends BaseEntity {

    public String message;

    public DataBean data;

    public static class DataBean {
        public String access_token;
        public String refresh_token;
        public boolean isSetPassword;
        public boolean isBindPhoneNumber;

        public String defaultNodeName;
        public String inviterCode;

        public String unionid;
        public boolean isRegister;
    }
}
