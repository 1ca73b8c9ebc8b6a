/*
 * Paged banner response: total, pageNo and pageSize describe the page, and list holds its banners.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.ArrayList;

public class PosterBannerEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int total;
        public int pageNo;
        public int pageSize;
        /**
         * Declared as ArrayList rather than List, unlike the other entities here.
         */
        public ArrayList<ListBean> list;

        public static class ListBean {

            public int bannerId;
            public String bannerType;
            public String bannerImgUrl;
            public String describe;
            public String title;
            /**
             * Both times stay as strings and are not parsed here.
             */
            public String lastUpdTime;
            public String setupTime;
            public String language;
            /**
             * sort is an int; disable is a flag per banner.
             */
            public int sort;
            public String linkUrl;
            public boolean disable;
        }
    }
}
