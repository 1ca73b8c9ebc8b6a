/*
 * Holds market quote data: a single tick and a list of entries, each with day and period highs and
 * lows, open, last, buy and sell values, range, volumes and a timestamp, all kept as strings with
 * no parsing here.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.ArrayList;

public class CurrentSpotsEntity extends BaseEntity {

    public String ch;
    public String unit;
    public String pair;
    public String span;
    public String server;
    public Data tick;
    public ArrayList<Data> data;
    public static class Data{
        public String dayHigh;
        public String coinName;
        public String dayLow;
        public String last;
        public String open;
        public String buy;
        public String sell;
        public String high;
        public String low;
        public String range;
        public String vol;
        public String dayVol;
        public String timestamp;

        /**
         * Copies each of the 13 fields from data into this object; the String references are
         * shared, and Strings cannot change, while a null data throws NullPointerException.
         */
        public void setData(Data data){
            this.dayHigh = data.dayHigh;
            this.dayLow = data.dayLow;
            this.dayVol = data.dayVol;
            this.coinName = data.coinName;
            this.last = data.last;
            this.open = data.open;
            this.buy = data.buy;
            this.sell = data.sell;
            this.high = data.high;
            this.low = data.low;
            this.range = data.range;
            this.vol = data.vol;
            this.timestamp = data.timestamp;
        }
    }
}
