/*
 * Identity check response that GetNameStatePresenter hands to its view; audit status, remark and
 * identity type are all strings, so nothing here limits their values.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class IdentityInfoEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String identityName;
        public String identityNumber;
        public String auditStatus;
        public String auditRemark;
        public String identityType;
    }
}
