package com.obrorex.bamboo.contract.m;

// 提交合约中的商品
public class ContractGoodsEntity {
    /**
     * Payload item listing one product and its quantity when a contract is submitted.
     */
    public String skuId; //   买入商品的SKUID

    public int amount; // 购买商品的数量
}
