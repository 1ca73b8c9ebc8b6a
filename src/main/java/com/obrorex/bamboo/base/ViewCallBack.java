/*
 * View callback for requests: a success entity, a failure code and message, plus request
 * parameters and a Context.
 */
package com.obrorex.bamboo.base;

import android.content.Context;

import java.util.Map;

/**
 * 封装请求接口的回调方法
 */

public interface ViewCallBack<T extends BaseEntity>{
    void onSuccess(T entity);

    void Onfail(String code, String message);

    Map<String, Object> getParameters();

    Context getContext();
}
