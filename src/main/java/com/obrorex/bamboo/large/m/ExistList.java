/*
 * Plain public-field data holder with no behaviour: display strings, a price range and average,
 * two volumes, and a limit flag with its amount.
 */
package com.obrorex.bamboo.large.m;

public class ExistList {

    public String packageNameImg;
    public String img;
    public String exName;

    public double maxPrice;
    public double minPrice;
    public double avgPrice;
    public double plantingVol; //挂卖量
    public double allowVol; //可下单的挂卖量
    public boolean isLimit; //是否商家限制
    public double plantLimit;
}
