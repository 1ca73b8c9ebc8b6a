/*
 * Response shape for a paged entrust list: a message, and a DataBean with total page and item
 * counts beside a list of entries. Each entry is a flat record of identifiers, names, direction,
 * status, volumes, price and setup time.
 */
package com.obrorex.bamboo.large.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class LargeEntrustEntity extends BaseEntity {

    public String message;
    public DataBean data;


    public static class DataBean {

        public int totalPage;
        public int totalCount;
        public List<EntrustListBean> entrustList;

        public static class EntrustListBean {

            public String entrustId;
            public String packageName;
            public String accountName;
            public String imgUrl;
            public String direct;
            public String entrustStatus;
            public double publishVol;
            public double remainVol;
            public double dealPrice;
            public int setupTs;
            public String nameImgUrl;
            public String exName;
            public double overFlow;
            public String packageId;


        }
    }
}
