/*
 * Holds a parsed package-list response: a message plus a list of DataBean entries, one per
 * package. PlanteTypePresenter fetches it with a body-less request and hands it to its view. Each
 * entry combines package-wide figures, such as the published and limited volume and the sold-out
 * state, with per-user figures, such as the user's minimum, limit, held and remaining volume. It
 * also carries display data: names, images and description text.
 */
package com.obrorex.bamboo.plante.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class PlantTypeEntity extends BaseEntity {


    /**
     * data : [{"description":"协议描述","descriptionUrl":"https://picsum.photos/300","growDescription":"成长期描述","growRate":0.1,"hasExName":true,"isPlanting":true,"isSoldout":false,"isUserFull":true,"packageId":"1","packageImg":"https://picsum.photos/400/600?random","packageLimitedVol":100,"packageName":"租赁包A","packageNameImg":"https://picsum.photos/400/600?random","packagePublishVol":50000,"sort":1,"userMinPackageVol":500,"userPackageLimitVol":2000,"userPackageVol":1000,"userRemainPackageVol":1000},{"description":"协议描述","descriptionUrl":"https://picsum.photos/300","growDescription":"成长期描述","growRate":0.1,"hasExName":true,"isPlanting":true,"isSoldout":false,"isUserFull":true,"packageId":"3","packageImg":"https://picsum.photos/400/600?random","packageLimitedVol":100,"packageName":"租赁包A","packageNameImg":"https://picsum.photos/400/600?random","packagePublishVol":50000,"sort":3,"userMinPackageVol":500,"userPackageLimitVol":2000,"userPackageVol":1000,"userRemainPackageVol":1000},{"description":"协议描述","descriptionUrl":"https://picsum.photos/300","growDescription":"成长期描述","growRate":0.1,"hasExName":false,"isPlanting":true,"isSoldout":false,"isUserFull":true,"packageId":"2","packageImg":"https://picsum.photos/400/600?random","packageLimitedVol":100,"packageName":"租赁包B","packageNameImg":"https://picsum.photos/400/600?random","packagePublishVol":50000,"sort":2,"userMinPackageVol":500,"userPackageLimitVol":2000,"userPackageVol":1000,"userRemainPackageVol":1000}]
     * message : success
     */

    public String message;
    /**
     * The list keeps the order of the response. The sample's sort values run 1, 3, 2, and nothing
     * in this class reorders the entries by sort.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * description : 协议描述
         * descriptionUrl : https://picsum.photos/300
         * growDescription : 成长期描述
         * growRate : 0.1
         * hasExName : true   （如果用户兑换过这个种植包，那么这个字段为true  没有为false）
         * isPlanting : true
         * isSoldout : false
         * isUserFull : true
         * packageId : 1
         * packageImg : https://picsum.photos/400/600?random
         * packageLimitedVol : 100.0
         * packageName : 租赁包A
         * packageNameImg : https://picsum.photos/400/600?random
         * packagePublishVol : 50000.0
         * sort : 1
         * userMinPackageVol : 500.0
         * userPackageLimitVol : 2000.0
         * userPackageVol : 1000.0
         * userRemainPackageVol : 1000.0
         */

        public String description;
        public String descriptionUrl;
        public String growDescription;
        public double growRate;
        public boolean hasExName;
        public boolean isPlanting;
        public boolean isSoldout;
        public boolean isUserFull;
        public String packageId;
        public String packageImg;
        /**
         * packageLimitedVol (100 in the sample) and packagePublishVol (50000) describe the package
         * as a whole, not one user.
         */
        public double packageLimitedVol;
        public String packageName;
        public String packageNameImg;
        /**
         * packageProtocol has no key in the sample above, unlike every other field here.
         */
        public String packageProtocol;
        public double packagePublishVol;
        /**
         * sort is the only int among the numeric fields. The volume and rate fields are doubles,
         * so a whole value such as 500 is held as 500.0.
         */
        public int sort;
        public double userMinPackageVol;
        public double userPackageLimitVol;
        public double userPackageVol;
        /**
         * In each sample entry, userPackageVol plus userRemainPackageVol equals
         * userPackageLimitVol (1000 + 1000 = 2000).
         */
        public double userRemainPackageVol;
    }
}
