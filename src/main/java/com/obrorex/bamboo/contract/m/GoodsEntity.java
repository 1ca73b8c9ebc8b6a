/*
 * Plain goods record with product identity, image, SKU, a double amount, and total and unit fees.
 */
package com.obrorex.bamboo.contract.m;

public class GoodsEntity {
    public String productId;
    public String productName;
    public String description;
    public String imgUrl;
    public String skuId;
    public double amount;
    public double buyFee;
    public double singleBuyFee;   //单价
}
