/*
 * Holds one page of earnings records: an outer object with page, no and total counters and an
 * inner list of entries with id, amount, type and two times.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:交易未领取
 *
 */

public class UnaccalimedEntity extends BaseEntity {


    /**
     * data : {"page":1,"no":0,"total":1,"data":[{"setupTime":1505863751,"earningsId":"328788605557760000","expiredTime":1506468551,"vol":0.002,"earningsType":"DEV_RENT"}]}
     */

    public DataBeanX data;
    public String message;

    /**
     * Named DataBeanX so the outer wrapper does not clash with its nested DataBean, both being
     * reached through keys named data.
     */
    public static class DataBeanX {
        /**
         * page : 1
         * no : 0
         * total : 1
         * data : [{"setupTime":1505863751,"earningsId":"328788605557760000","expiredTime":1506468551,"vol":0.002,"earningsType":"DEV_RENT"}]
         */

        public int page;
        public int no;
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * setupTime : 1505863751
             * earningsId : 328788605557760000
             * expiredTime : 1506468551
             * vol : 0.002
             * earningsType : DEV_RENT
             */

            public int setupTime;
            /**
             * earningsId is a String, so the 18-digit sample id keeps all its digits.
             */
            public String earningsId;
            public int expiredTime;
            public double vol;
            public String earningsType;

        }
    }
}
