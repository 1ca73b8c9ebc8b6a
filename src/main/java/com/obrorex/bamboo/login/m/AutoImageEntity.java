/*
 * Image upload response: a message plus a data object holding a fileImage string.
 */
package com.obrorex.bamboo.login.m;

import com.obrorex.bamboo.base.BaseEntity;

public class AutoImageEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {
        public String fileImage;
    }
}
