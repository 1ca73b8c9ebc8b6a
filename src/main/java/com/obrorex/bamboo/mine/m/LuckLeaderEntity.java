/*
 * Response pairing the user's and the team's counts with cfg counts of the same kind, all held as
 * plain ints.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class LuckLeaderEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int teamLuckyCount;
        public int luckyCount;
        public int cfgLuckyCount;
        public int cfgTeamLuckyCount;
    }
}
