/*
 * Address list response that GetAdressPresenter hands to its view; data holds one DataBean per
 * address, each with contact, area and detail fields.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class AdressEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String contactName;
        public String contactNumber;
        public String area;
        public String detail;
        public int locationId;
        public boolean isDefault;
    }
}
