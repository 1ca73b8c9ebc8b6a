/*
 * Reply carrying a message and a data object with a single contractId string, shown as "abc" in
 * the sample.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PublishSuccessEntity extends BaseEntity {

    /**
     * message :
     * data : {"contractId":"abc"}
     */

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * contractId : abc
         */

        public String contractId;
    }
}
