/*
 * Declares the GET request contract. Every variant takes a ResponseSubscriber typed by E and
 * returns a Subscription the caller can unsubscribe from.
 */
package com.obrorex.bamboo.request;

import com.prilatia.perfectlibrary.mvp.model.IBaseModel;

import java.util.Map;

import rx.Subscription;

public interface IGetModel <E> extends IBaseModel {//Get请求接口

    Subscription get(String url, ResponseSubscriber<E> callback);//传入链接和回调
    Subscription getheader(String url, ResponseSubscriber<E> callback);//传入链接和回调

    Subscription get(String host, String url, ResponseSubscriber<E> callback);//带IP地址的get请求
    /**
     * The map's values become the request body rather than query parameters.
     */
    Subscription getheadbody(String host, String url, Map<String, Object> maps, ResponseSubscriber<E> callback);//带IP的带头的带body的get请求
    Subscription get(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//带参数的get请求

}
