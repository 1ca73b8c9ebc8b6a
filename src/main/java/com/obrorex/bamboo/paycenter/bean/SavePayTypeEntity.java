/*
 * Response for save, update and delete; its data carries no fields.
 */
package com.obrorex.bamboo.paycenter.bean;

import com.obrorex.bamboo.base.BaseEntity;

/**
 * 保存收款类型
 */

public class SavePayTypeEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {

    }
}
