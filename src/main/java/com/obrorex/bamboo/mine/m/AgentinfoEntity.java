/*
 * Agent application info that GetAgentStatePresenter hands to its view; data is a single DataBean,
 * not a list, with contact details, remark and apply status.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class AgentinfoEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String contactName;
        public String contactNumber;
        public String nodeUserPhoneNumber;
        public String remark;
        public String applyStatus;
    }
}
