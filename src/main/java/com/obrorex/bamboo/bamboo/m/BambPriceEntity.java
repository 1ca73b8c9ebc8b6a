/*
 * Wraps a single double in data, with the message beside it.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

public class BambPriceEntity extends BaseEntity {


    /**
     * data : 0
     * message :
     */

    public double data;
    public String message;
}
