/*
 * Holds one page of transfer records: paging counts plus a list of rows, each with an amount, the
 * user names on both sides, and direction and status strings.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:转账记录
 */

public class BambCodeEntity extends BaseEntity {

    public DataBean data;
    public String message;

    public static class DataBean {
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public double vol;
            public String relUserName;
            public String userName;
            public String accountName;
            public String transferDirect;
            public String transferStatus;
            public String remark;
            public int timeStamp;
            /**
             * Starts false on every row and is not changed here.
             */
            public boolean isShow = false;
        }
    }
}
