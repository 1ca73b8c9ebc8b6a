/*
 * A response whose data is one plain string, plus a message.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PayCodeEntity  extends BaseEntity {

    public String data;
    public String message;

}
