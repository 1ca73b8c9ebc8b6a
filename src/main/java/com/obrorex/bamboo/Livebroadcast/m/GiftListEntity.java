/*
 * Holds a server message and a list of gift entries, each with a price, a volume range, counts, an
 * image link and a check flag, all in public fields with no logic.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class GiftListEntity extends BaseEntity{

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String giftId;
        public String giftName;
        public double signPrice;
        public int minVol;
        public int maxVol;
        public String setUpTime;
        public boolean isFixedCount;
        public String accountName;
        /**
         * ischeck and count are plain mutable fields, so any selection state lives on the entry
         * object itself.
         */
        public boolean ischeck;
        public int count;
        public String giftImgUrl;
        public List<?> list;
    }
}
