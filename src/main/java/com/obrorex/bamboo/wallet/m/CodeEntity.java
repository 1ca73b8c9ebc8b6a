/*
 * Holds one page of token transfer or exchange records, each row giving the source amount and
 * coin, the target amount and coin, the market price, fee rate and fee amount, and order status.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:代币转账
 */

public class CodeEntity extends BaseEntity {

    public DataBean data;
    public String message;

    public static class DataBean {
        public int totalCount;
        public int totalPage;
        public List<TransferBean> transfer;

        public static class TransferBean {
            public double vol;
            public String coinName;
            public String direct;
            public int timeStamp;
            public String exchangeOrderId;
            public String orderStatus;
            public String remark;
            /**
             * Values are carried as received; nothing here derives targetVol from vol and the
             * price.
             */
            public double targetVol;
            public double marketPrice;
            public String targetCoinName;
            public double feeRate;
            public String userId;
            public double feeCoinVol;
        }
    }
}
