/*
 * Like ViewCallBack, but with a single error string on failure and a getUrl method that supplies a
 * url.
 */
package com.obrorex.bamboo.base;

import android.content.Context;

import java.util.Map;

/**
 * 封装请求接口的回调方法
 */

public interface ViewCallBack2<T extends BaseEntity> {
    void onSuccess(T entity);

    void Onfail(String error);

    Map<String, Object> getParameters();

    String getUrl();

    Context getContext();

}
