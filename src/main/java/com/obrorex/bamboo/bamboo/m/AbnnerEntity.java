/*
 * Holds a response with a message and a data object whose nested beans follow the sample JSON,
 * with field names matching its keys. DataBean carries counters and three flags next to two lists,
 * indexBanner and indexActivity. The element classes of those lists have identical fields but are
 * separate types.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseEntity, so any fields declared there are inherited alongside data and message.
 */
public class AbnnerEntity extends BaseEntity {

    /**
     * data : {"indexBanner":[{"disable":true,"bannerImgUrl":"图片地址","sort":0,"bannerId":0,"linkUrl":"链接","describe":"描述","title":"标题","lastUpdTime":"123","bannerType":"SHOP_BANNER","language":"CH","setupTime":"123"}],"shopDisccount":0,"shopActivity":0,"waitPay":true,"waitDeliver":true,"waitReceipt":true,"proFollow":0,"shopFollow":0,"indexActivity":[{"disable":true,"bannerImgUrl":"图片地址","sort":0,"bannerId":0,"linkUrl":"链接","describe":"描述","title":"标题","lastUpdTime":"12344","bannerType":"SHOP_BANNER","language":"CH","setupTime":"123"}]}
     * message :
     */

    public DataBean data;
    /**
     * Empty in the sample.
     */
    public String message;

    /**
     * The counts are primitives, so they default to 0 and false and are never null, unlike the two
     * list references.
     */
    public static class DataBean {
        /**
         * indexBanner : [{"disable":true,"bannerImgUrl":"图片地址","sort":0,"bannerId":0,"linkUrl":"链接","describe":"描述","title":"标题","lastUpdTime":"123","bannerType":"SHOP_BANNER","language":"CH","setupTime":"123"}]
         * shopDisccount : 0
         * shopActivity : 0
         * waitPay : true
         * waitDeliver : true
         * waitReceipt : true
         * proFollow : 0
         * shopFollow : 0
         * indexActivity : [{"disable":true,"bannerImgUrl":"图片地址","sort":0,"bannerId":0,"linkUrl":"链接","describe":"描述","title":"标题","lastUpdTime":"12344","bannerType":"SHOP_BANNER","language":"CH","setupTime":"123"}]
         */

        public int shopDisccount;
        public int shopActivity;
        /**
         * waitPay, waitDeliver and waitReceipt are independent booleans, all true in the sample.
         */
        public boolean waitPay;
        public boolean waitDeliver;
        public boolean waitReceipt;
        public int proFollow;
        public int shopFollow;
        /**
         * Declared as the concrete ArrayList, while indexActivity uses the List interface. Code
         * that needs ArrayList methods works only with this field.
         */
        public ArrayList<IndexBannerBean> indexBanner;
        public List<IndexActivityBean> indexActivity;

        /**
         * One entry of indexBanner. sort and bannerId are ints, while lastUpdTime and setupTime
         * are strings even though the sample holds digits in them.
         */
        public static class IndexBannerBean {
            /**
             * disable : true
             * bannerImgUrl : 图片地址
             * sort : 0
             * bannerId : 0
             * linkUrl : 链接
             * describe : 描述
             * title : 标题
             * lastUpdTime : 123
             * bannerType : SHOP_BANNER
             * language : CH
             * setupTime : 123
             */

            public boolean disable;
            public String bannerImgUrl;
            public int sort;
            public int bannerId;
            public String linkUrl;
            public String describe;
            public String title;
            public String lastUpdTime;
            /**
             * A plain String, SHOP_BANNER in the sample. Any text is stored as it comes.
             */
            public String bannerType;
            public String language;
            public String setupTime;
        }

        /**
         * Same fields as IndexBannerBean but its own class, so changing one does not change the
         * other.
         */
        public static class IndexActivityBean {
            /**
             * disable : true
             * bannerImgUrl : 图片地址
             * sort : 0
             * bannerId : 0
             * linkUrl : 链接
             * describe : 描述
             * title : 标题
             * lastUpdTime : 12344
             * bannerType : SHOP_BANNER
             * language : CH
             * setupTime : 123
             */

            public boolean disable;
            public String bannerImgUrl;
            public int sort;
            public int bannerId;
            public String linkUrl;
            public String describe;
            public String title;
            public String lastUpdTime;
            public String bannerType;
            public String language;
            public String setupTime;
        }
    }
}
