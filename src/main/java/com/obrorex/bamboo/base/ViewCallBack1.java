/*
 * Like ViewCallBack, but it allows any entity type and reports a failure by code only.
 */
package com.obrorex.bamboo.base;

import android.content.Context;

import java.util.Map;

/**
 * 封装请求接口的回调方法
 */

public interface ViewCallBack1<T>{
    void onSuccess(T entity);

    void Onfail(String code);

    Map<String, Object> getParameters();

    Context getContext();
}
