/*
 * Pairs a string value with an int selection flag, one item per choice.
 */
package com.obrorex.bamboo.bamboo.m;

public class SeletBean {

    /**
     * 选择项目
     */
    public  SeletBean(String value,int selecttype){
    // Both fields are public and stay changeable after construction.
    this.value=value;
    this.selecttype=selecttype;
}

    public String value;
    public int selecttype;//0未选择,1以选中
}
