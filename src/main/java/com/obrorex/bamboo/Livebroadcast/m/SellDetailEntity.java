/*
 * Holds a message and one page of sale details, with page and item totals; each entry is a user
 * name with an int count.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class SellDetailEntity  extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String userName;
            public int count;
        }
    }
}
