/*
 * Declares upload and submission contracts: a raw RequestBody, parameters packed into an upload, a
 * plain POST, or parameters sent as a body.
 */
package com.obrorex.bamboo.request;

import com.prilatia.perfectlibrary.mvp.model.IBaseModel;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscription;

public interface IUploadModel<E> extends IBaseModel {//上传文件的接口


    Subscription upload(String url, RequestBody body, ResponseSubscriber<E> callback);//单个文件的

    Subscription upload(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//带参数的文件上传提交

    Subscription post(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//普通post提交解决不带头的问题

    Subscription uploadbody(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback);//body形式

}
