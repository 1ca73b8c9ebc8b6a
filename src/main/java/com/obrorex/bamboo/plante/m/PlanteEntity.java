/*
 * Holds a parsed planting-summary response, fetched by PlantePresenter: a message plus one
 * DataBean with btt, growRate and integrity figures. It also holds three breakdowns, for today,
 * the month and all time. The three nested classes declare the same five double fields, so a
 * change to the response shape has to be made in each of them.
 */
package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

public class PlanteEntity extends BaseEntity {


    /**
     * data : {"btt":10,"growRate":20,"integrity":99,"month":{"digout":3,"plant":23,"plantAward":123,"rentAward":123,"totalAward":123},"today":{"digout":1234,"plant":27,"plantAward":123,"rentAward":123,"totalAward":123},"total":{"digout":5,"plant":25,"plantAward":123,"rentAward":123,"totalAward":123}}
     * message : success
     */

    public DataBean data;
    public String message;


    public static class DataBean {
        /**
         * btt : 10.0
         * growRate : 20.0
         * integrity : 99.0
         * month : {"digout":3,"plant":23,"plantAward":123,"rentAward":123,"totalAward":123}
         * today : {"digout":1234,"plant":27,"plantAward":123,"rentAward":123,"totalAward":123}
         * total : {"digout":5,"plant":25,"plantAward":123,"rentAward":123,"totalAward":123}
         */

        public double btt;
        public double growRate;     //加速
        public double integrity;
        public MonthBean month;
        public TodayBean today;
        /**
         * month, today and total are separate types even though their fields match, so a value of
         * one cannot be assigned to another's field without copying it field by field.
         */
        public TotalBean total;

        /**
         * MonthBean, TodayBean and TotalBean each hold a period's totalAward next to its
         * plantAward and rentAward. The sample uses 123 for all three, so it does not show how
         * they relate.
         */
        public static class MonthBean {
            /**
             * digout : 3.0
             * plant : 23.0
             * plantAward : 123.0
             * rentAward : 123.0
             * totalAward : 123.0
             */

            public double digout;
            public double plant;
            public double plantAward;
            public double rentAward;
            public double totalAward;
        }

        public static class TodayBean {
            /**
             * digout : 1234.0
             * plant : 27.0
             * plantAward : 123.0
             * rentAward : 123.0
             * totalAward : 123.0
             */

            public double digout;
            public double plant;
            public double plantAward;
            public double rentAward;
            public double totalAward;
        }

        public static class TotalBean {
            /**
             * digout : 5.0
             * plant : 25.0
             * plantAward : 123.0
             * rentAward : 123.0
             * totalAward : 123.0
             */

            public double digout;
            public double plant;
            public double plantAward;
            public double rentAward;
            public double totalAward;
        }
    }
}
