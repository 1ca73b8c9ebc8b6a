/*
 * Declares the POST contract, with and without a separate host, where each call takes a parameter
 * map and reports through a ResponseSubscriber.
 */
package com.obrorex.bamboo.request;

import com.prilatia.perfectlibrary.mvp.model.IBaseModel;

import java.util.Map;

import rx.Subscription;

/**
 * Post的实现接口
 */
public interface IPostModel<E> extends IBaseModel {//Post的实现接口

    Subscription post(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//传入链接和参数,回调的Post请求

    Subscription post(String host, String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//带IP的Post请求
}
