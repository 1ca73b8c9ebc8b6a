/*
 * Holds the data for one water ball: an amount, a record id, a type string and a default flag, all
 * public and set either directly or by the four-argument constructor.
 */
package com.obrorex.bamboo.bamboo.widget;

/**
 * 水球的数据
 */

public class WaterBallBean {
    public double number;
    public String record_id;
    public boolean isDefault;
    public String type;

    public WaterBallBean() {
    }

    public WaterBallBean(String record_id, double number, String type, boolean isDefault) {
        this.number = number;
        this.record_id = record_id;
        this.isDefault = isDefault;
        this.type = type;
    }
}
