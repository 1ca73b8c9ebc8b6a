/*
 * Response that GetProxyPresenter hands to its view, with data split into two lists of area levels
 * and their names.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 我的地区名称与下属代理
 */
public class AreaProxyEntity extends BaseEntity {

    public String message;
    public DataBean data;

    /**
     * DownProxyBean and MyProxyBean have the same fields but are separate types, so each list
     * keeps its own element class.
     */
    public static class DataBean {
        public List<DownProxyBean> downProxy;
        public List<MyProxyBean> myProxy;

        public static class DownProxyBean {

            public String areaLevel;
            public List<String> names;
        }

        public static class MyProxyBean {

            public String areaLevel;
            public List<String> names;
        }
    }
}
