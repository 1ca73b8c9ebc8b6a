/*
 * Maps one page of transfer records; TranferCodeAdapter shows each ListBean, turning the account
 * names into labels and marking a moveStatus of "success" as done.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class TransferRecordEntity extends BaseEntity {

    /**
     * message :
     * data : {"list":[{"fromAccountName":"btt","toAccountName":"contract","amount":132,"moveStatus":"success","comment":"测试公证商转移","timeStamp":683112}],"totalCount":0,"totalPage":0}
     */

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * list : [{"fromAccountName":"btt","toAccountName":"contract","amount":132,"moveStatus":"success","comment":"测试公证商转移","timeStamp":683112}]
         * totalCount : 0
         * totalPage : 0
         */

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * The sample's comment key has no field here, so its text is not kept; the account names
         * use the btt and contract keys that getState maps.
         */
        public static class ListBean {
            /**
             * fromAccountName : btt
             * toAccountName : contract
             * amount : 132
             * moveStatus : success
             * comment : 测试公证商转移
             * timeStamp : 683112
             */

            public String fromAccountName;
            public String toAccountName;
            public double amount;
            public String moveStatus;
            /**
             * An int holding the raw value, 683112 in the sample, which the adapter turns into
             * text before formatting.
             */
            public int timeStamp;
        }
    }
}
