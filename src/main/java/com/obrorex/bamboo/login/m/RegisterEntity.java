/*
 * Extends BaseEntity with an empty private data object, adding nothing readable beyond BaseEntity.
 */
package com.obrorex.bamboo.login.m;

import com.obrorex.bamboo.base.BaseEntity;

public class RegisterEntity extends BaseEntity{

    private DataBean data;

    public static class DataBean {
    }
}
