/*
 * Holds only a product id, as a public field with no logic.
 */
package com.obrorex.bamboo.Livebroadcast.m;

public class SelcetGoods {

    public String productId;
}
