/*
 * Lists wallets per coin with available and frozen balances and the wallet address.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:钱包列表分页
 *
 */

public class WalletListEntity extends BaseEntity {

    public List<DataBean> data;
    public String message;

    public static class DataBean {

        public String coinName;
        public double availableAsset;
        public String walletAddress;
        public double frozenAsset;
    }
}
