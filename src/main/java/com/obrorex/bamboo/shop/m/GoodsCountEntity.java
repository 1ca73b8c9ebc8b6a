package com.obrorex.bamboo.shop.m;

/**
 * Views of one goods item (greenDAO table GOODS_COUNT_ENTITY): how many times and how many seconds it was viewed.
 */
public class GoodsCountEntity {
    public String Id;
    public int Count;
    public int Time;

    /**
     * The no-argument constructor leaves Id null and both Count and Time at zero.
     */
    public GoodsCountEntity() {
    }

    public GoodsCountEntity(String Id, int Count, int Time) {
        this.Id = Id;
        this.Count = Count;
        this.Time = Time;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }
}
