/*
 * Plain store record with name, address, distance, N and E; unlike the other entities here it does
 * not extend BaseEntity.
 */
package com.obrorex.bamboo.mine.m;

public class BambHouseEntity {

    public String storename;
    public String storeadress;
    public double distance;
    public double N;
    public double E;
}
