/*
 * Models a response with a gotoWater flag and waters. Each waters entry holds an amount, an
 * earning type and an expiry time.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class WaterStateEntity extends BaseEntity {

    /**
     * data : {"waters":[{"vol":99.23,"earningType":"LUCKY_MONEY","expiredTime":1534649068680}],"gotoWater":true}
     * message :
     */

    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * waters : [{"vol":99.23,"earningType":"LUCKY_MONEY","expiredTime":1534649068680}]
         * gotoWater : true
         */

        public boolean gotoWater;
        public List<WatersBean> waters;

        public static class WatersBean {
            /**
             * vol : 99.23
             * earningType : LUCKY_MONEY
             * expiredTime : 1534649068680
             */

            public double vol;
            public String earningType;
            /**
             * A long, so a thirteen-digit sample value such as 1534649068680 fits.
             */
            public long expiredTime;
        }
    }
}
