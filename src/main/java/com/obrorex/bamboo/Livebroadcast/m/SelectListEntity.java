/*
 * Pairs a gift id with a count, as public fields with no logic.
 */
package com.obrorex.bamboo.Livebroadcast.m;

public class SelectListEntity {
    public String giftId;
    public int giftCount;
}
