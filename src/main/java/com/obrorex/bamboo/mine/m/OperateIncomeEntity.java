/*
 * Response whose data is a list of named totals, each total held as a double.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class OperateIncomeEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public double total;
    }
}
