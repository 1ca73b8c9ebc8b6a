/*
 * Lists progress steps, each with a time, description, OTC order id and photo list; there is no
 * message field.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:进度实体类
 *
 */

public class ProgressEntity extends BaseEntity {

    public   List<DataBean> data;

    public static class DataBean {

        public int timeStamp;
        public String description;
        public String otcOrderId;
        public List<String> photos;

    }
}
