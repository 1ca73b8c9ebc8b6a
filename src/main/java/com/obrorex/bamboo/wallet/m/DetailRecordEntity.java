/*
 * Holds one page of wallet ledger entries with paging counts and separate pay and income totals;
 * each entry records a weekday name, whether it was pay or income, a free-text mark, an amount, a
 * time, and the account type and name.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:钱包明细
 *
 */

public class DetailRecordEntity extends BaseEntity {


    /**
     * data : {"totalCount":11,"sumPay":200,"debit":[{"weekDay":"Tuesday","debitType":"pay","mark":"转出币种:DMC,vol:200","vol":200,"timeStamp":1505783496,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"交易币手续费","vol":4,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"income","mark":"DMC-DMCC交易","vol":4.7,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783273,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783273,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"交易币手续费","vol":4,"timeStamp":1505783272,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"income","mark":"DMC-DMCC交易","vol":4.7,"timeStamp":1505783272,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783111,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783111,"accountType":"payment","accountName":"DMC"}],"totalPage":2,"sumIncome":14.1}
     */

    public DataBean data;
    public String message;


    /**
     * Wraps the paging counts, both totals and the entry list for one response.
     */
    public static class DataBean {
        /**
         * totalCount : 11
         * sumPay : 200
         * debit : [{"weekDay":"Tuesday","debitType":"pay","mark":"转出币种:DMC,vol:200","vol":200,"timeStamp":1505783496,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"交易币手续费","vol":4,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"income","mark":"DMC-DMCC交易","vol":4.7,"timeStamp":1505783495,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783273,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783273,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"交易币手续费","vol":4,"timeStamp":1505783272,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"income","mark":"DMC-DMCC交易","vol":4.7,"timeStamp":1505783272,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MARKETING:DMC,vol:0.10","vol":0.1,"timeStamp":1505783111,"accountType":"payment","accountName":"DMC"},{"weekDay":"Tuesday","debitType":"pay","mark":"MINING:DMC,vol:0.20","vol":0.2,"timeStamp":1505783111,"accountType":"payment","accountName":"DMC"}]
         * totalPage : 2
         * sumIncome : 14.1
         */

        public int totalCount;
        /**
         * sumPay and sumIncome are taken as given; nothing here adds up the debit rows to produce
         * them.
         */
        public double sumPay;
        /**
         * totalPage and totalCount are paging counts from the response; the sample gives 11
         * entries over 2 pages.
         */
        public int totalPage;
        public double sumIncome;
        /**
         * Entries in the order the response lists them; the sample runs from the largest time
         * value down.
         */
        public List<DebitBean> debit;

        public static class DebitBean {
            /**
             * weekDay : Tuesday
             * debitType : pay
             * mark : 转出币种:DMC,vol:200
             * vol : 200
             * timeStamp : 1505783496
             * accountType : payment
             * accountName : DMC
             */

            public String weekDay;
            /**
             * debitType is pay or income in the sample, and that string, not the sign of vol,
             * tells the direction: both kinds carry positive amounts, such as 200 for pay and 4.7
             * for income.
             */
            public String debitType;
            /**
             * mark is display text and may combine a label with an embedded coin and amount, as in
             * the sample's MINING entries.
             */
            public String mark;
            /**
             * vol is a double, so whole amounts such as 200 and fractions such as 0.1 both fit.
             */
            public double vol;
            /**
             * timeStamp is an int; the sample values stay below int's maximum of 2147483647.
             */
            public int timeStamp;
            /**
             * accountType is payment throughout the sample, while accountName names the coin
             * account.
             */
            public String accountType;
            public String accountName;

        }
    }
}
