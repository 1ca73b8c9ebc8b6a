/*
 * Models a response with one notice: an image path, a notice id, a link, and a nested
 * luckyMoneyConfig. That config holds start and end times, minimum and maximum amounts, two expiry
 * values and a list of words.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class AdpopuEntity extends BaseEntity{

    /**
     * data : {"imagePath":"kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX","noticeId":"12344","linkUrl":"https://www.baidu.com/s?wd=csdn","luckyMoneyConfig":{"startTime":10,"endTime":11,"minVol":0.01,"maxVol":10,"expriedDays":3,"expriedTime":120,"words":["djkaljdlk","dakdlkal"]}}
     * message :
     */


    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * imagePath : kRvld/Oltn6JzU9lqanN1GlvrkVCG/PQby5HvYGiz2RKK1qYVwz9lHCJ36Cq/dlX
         * noticeId : 12344
         * linkUrl : https://www.baidu.com/s?wd=csdn
         * luckyMoneyConfig : {"startTime":10,"endTime":11,"minVol":0.01,"maxVol":10,"expriedDays":3,"expriedTime":120,"words":["djkaljdlk","dakdlkal"]}
         */

        public String imagePath;
        public String noticeId;
        public String linkUrl;
        /**
         * A nested object reference, so it can be null, unlike the primitive fields inside it.
         */
        public LuckyMoneyConfigBean luckyMoneyConfig;

        public static class LuckyMoneyConfigBean {
            /**
             * startTime : 10
             * endTime : 11
             * minVol : 0.01
             * maxVol : 10
             * expriedDays : 3
             * expriedTime : 120
             * words : ["djkaljdlk","dakdlkal"]
             */

            public int startTime;
            public int endTime;
            /**
             * minVol and maxVol are doubles, 0.01 and 10 in the sample.
             */
            public double minVol;
            public double maxVol;
            /**
             * expriedDays and expriedTime are ints, 3 and 120 in the sample.
             */
            public int expriedDays;
            public int expriedTime;
            /**
             * A plain list of strings; the sample has two.
             */
            public List<String> words;
        }
    }
}
