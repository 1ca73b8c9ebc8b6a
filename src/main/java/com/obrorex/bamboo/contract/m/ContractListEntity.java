/*
 * Maps one page of the contract list reply: a message and a data object whose list holds one
 * ListBean per contract, with avatar, user name, id, status, fee, timestamp and term text. The
 * SerializedName import is Gson's, so fields bind to JSON keys by name unless annotated. Keys the
 * reply omits leave objects null and numbers zero.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractListEntity extends BaseEntity {


    /**
     * message :
     * data : {"list":[{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686391,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686210,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686031,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685546,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685337,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685221,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685062,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684722,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684600,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684400,"limitMonthStr":""}],"totalCount":0,"totalPage":0}
     */

    public String message;
    /**
     * Stays null when the reply has no data key, so callers check it before reading list.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * list : [{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686391,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686210,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592686031,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685546,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685337,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685221,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592685062,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684722,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684600,"limitMonthStr":""},{"profile":"","userName":"","contractId":"","contractStatus":"","totalFee":1000,"timeStampe":1592684400,"limitMonthStr":""}]
         * totalCount : 0
         * totalPage : 0
         */

        public int totalCount;
        /**
         * In the sample reply totalCount and totalPage are 0 while list holds ten entries, so
         * list.size() rather than these counts gives the number of rows on the page.
         */
        public int totalPage;
        /**
         * Null when the reply omits the key, so a size check needs a null check first.
         */
        public List<ListBean> list;

        /**
         * One contract row; every String field in the sample is empty, so display code cannot rely
         * on any of them being filled.
         */
        public static class ListBean {
            /**
             * profile :
             * userName :
             * contractId :
             * contractStatus :
             * totalFee : 1000
             * timeStampe : 1592686391
             * limitMonthStr :
             */

            public String profile;  // 头像
            public String userName;   // 名字
            public String contractId;  // 合约ID
            public String contractStatus;   // 合约状态
            /**
             * A double, so the sample's 1000 parses as 1000.0, and sums of fees carry binary
             * floating-point rounding.
             */
            public double totalFee;    // 合约价格
            /**
             * An int holds seconds-scale values like the sample's 1592686391, which is below the
             * int maximum of 2147483647. The reply spells its key "timeStampe", as the sample does.
             */
            @SerializedName("timeStampe")
            public int timeStamp;   // 合约时间戳
            /**
             * Display text for the term, the only term value this row carries, since it has no
             * numeric month count.
             */
            public String limitMonthStr; // 限制时间描述
        }
    }
}
