/*
 * Planting amounts and package counts for the user and the team, each paired with a cfg field of
 * the same kind; amounts are doubles and counts are ints.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PlanteLeaderEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public double cfgPlantingAmount;
        public int downPackageCount;
        public double plantingAmount;
        public double teamPlantingAmount;
        public int cfgDownPackageCount;
        public double cfgTeamPlantingAmount;
    }
}
