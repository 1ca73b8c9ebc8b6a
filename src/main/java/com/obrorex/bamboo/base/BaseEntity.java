/*
 * Base result model holding a code; ViewCallBack and ViewCallBack2 require their entity types to
 * extend it.
 */
package com.obrorex.bamboo.base;

/**
 * 请求结果的基础公共模型
 */

public class BaseEntity {
    public String code;
}
