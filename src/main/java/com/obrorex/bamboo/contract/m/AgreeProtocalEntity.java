/*
 * Reply holding a message plus a data object carrying an identity number and identity name.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

public class AgreeProtocalEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String identityNumber;
        public String identityName;
    }
}
