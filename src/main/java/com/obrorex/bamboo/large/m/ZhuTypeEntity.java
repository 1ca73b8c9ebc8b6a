/*
 * Response shape for a type list: a message and entries that pair a package id and names with an
 * ischeck boolean flag, all as public fields.
 */
package com.obrorex.bamboo.large.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class ZhuTypeEntity extends BaseEntity {

    public String message;
    public DataBean data;


    public static class DataBean {
        public List<TypeListBean> typeList;


        public static class TypeListBean {

            public String packageId;
            public String packageName;
            public String exName;
            public String mixName;
            public boolean ischeck;
        }
    }
}
