/*
 * Builds RxJava subscriptions for the request shapes below. Each method asks RequestHelper for a
 * request service, either the default one or one for a given base url, and calls one service
 * method. It runs that call on the io scheduler and delivers the result on the Android main thread
 * to the caller's subscriber. The variants differ in which leading arguments they pass. Some pass
 * the fixed "Android" string with the OS release and device model from AppUtil, some add the
 * LeeJack.getToken() value, and some pass only the action. The returned Subscription lets the
 * caller unsubscribe, which stops further delivery to the subscriber. Downloads take a separate
 * path: the response body is mapped to a stream and written to a file before the subscriber is
 * notified.
 */
package com.obrorex.bamboo.base;

import android.util.Log;

import com.obrorex.bamboo.request.RequestHelper;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.util.FileUtils;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.request.ProgressListener;

import java.io.InputStream;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no fields. Most methods are static, but the three url overloads of getGetSubscription and
 * getPostSubscription are instance methods and need an object to be called on.
 */
public class BaseModelImpl {

    /**
     * 请求接口1
     */
    ///------------------------------------- 使用固定域名-------------------------------------------------------
    public static <T> Subscription getGetheaderSubscription(String action, ResponseSubscriber<T> subscriber) {
        // The action is logged before each call, so it shows up in logcat.
        Log.i("接口测试1", action);
        // The LeeJack.getToken() value goes to the service get ahead of the action.
        // subscribeOn(io) makes the call start on an io thread when subscribe runs, not on the
        // caller's thread.
        return RequestHelper.getRequestService().get(LeeJack.getToken(), action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same GET shape, but the leading arguments are the platform string, OS release and device
     * model instead of the token value.
     */
    public static <T> Subscription getGetSubscription(String action, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().get("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), action)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * POST of the action with the parameter map and no extra leading arguments.
     */
    public static <T> Subscription getPostSubscription(String action, Map<String, Object> parameters, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().post(action, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * POST with only the action: no map, body or leading arguments.
     */
    public static <T> Subscription getPostnullSubscription(String action, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postnull(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * POST through the service's postheader method, which receives the LeeJack.getToken() value
     * before the action and map.
     */
    public static <T> Subscription getPostUTCSubscription(String action, Map<String, Object> parameters, ResponseSubscriber<T> subscriber) {
        return RequestHelper.getRequestService().postheader(LeeJack.getToken(), action, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 请求接口2
     */
    //--------------------------------------使用其它域名-------------------------------------------------------
    public <T> Subscription getGetSubscription(String url, String action, ResponseSubscriber<T> subscriber) {

        // RequestHelper.getRequestService(url) targets the given base url instead of the default
        // one. The rest matches the static GET with device arguments.
        return RequestHelper.getRequestService(url).get("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), action)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public <T> Subscription getGetSubscription(String url, String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {

        // Sends a caller-built RequestBody through getheadbody, together with the device arguments
        // and the token value.
        return RequestHelper.getRequestService(url).getheadbody("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), LeeJack.getToken(), action, requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public <T> Subscription getPostSubscription(String url, String action, Map<String, Object> parameters, ResponseSubscriber<T> subscriber) {

        // POST of a map to the service built for the given base url.
        return RequestHelper.getRequestService(url).post(action, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 请求接口3
     * 文件上传使用的，区别在这
     */
    //========================================= 上传，使用固定域名 ==========================
    public static <T> Subscription getUploadSubscription(String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {

        // Sends the caller-built RequestBody as is. Building the body, including any file parts,
        // is left to the caller.
        return RequestHelper.getRequestService().upload(action, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //========================================= 上传，使用其它域名 ==========================
    public static <T> Subscription getUploadSubscription(String url, String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {

        // Same upload, but against the service for the given base url.
        return RequestHelper.getRequestService(url).upload(action, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> Subscription getUploadHeadSubscription(String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        // Upload through uploadHead, which also receives the device arguments and the token value.
        return RequestHelper.getRequestService().uploadHead("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), LeeJack.getToken(), action, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    ///------------------------------1、动态请求其它域名，路径参数url
    public static <T> Subscription getFileHeadSubscription(String url, String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        // Same as getUploadHeadSubscription, but against the service for the given base url.
        return RequestHelper.getRequestService(url).uploadHead("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), LeeJack.getToken(), action, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    ///------------------------------2、header有token
    public static <T> Subscription postHeadnobodySubscription(String action, ResponseSubscriber<T> subscriber) {
        // POST without a body, passing the device arguments and the token value.
        return RequestHelper.getRequestService().postHeadnobody("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), LeeJack.getToken(), action)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    ///------------------------------3、header没有token
    public static <T> Subscription postnoHeadnobodySubscription(String action, ResponseSubscriber<T> subscriber) {
        // POST without a body and without device or token arguments, only the action.
        return RequestHelper.getRequestService().postnoHeadnobody(action)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    ///------------------------------4、动态请求其它域名，路径参数url，带body
    public static <T> Subscription getLogintoken(String url, String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        // Sends a body to the given base url with the device arguments but no token value.
        return RequestHelper.getRequestService(url).Logintoken("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), action, requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    ///------------------------------5、不需要token
    public static <T> Subscription Postnotoken(String action, RequestBody requestBody, ResponseSubscriber<T> subscriber) {
        // Body POST to the default service with the device arguments and no token value.
        return RequestHelper.getRequestService().postnotoken("Android", AppUtil.getVersionRelease(), AppUtil.getSystemModel(), action, requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 文件下载
     */
    public static Subscription getDownloadSubscription(String url, final String filePath, ProgressListener listener, Subscriber subscriber) {
        // The service is built with the listener, and the url serves both as the service's base
        // and as the download target. The steps run in this order: the request runs on io, and
        // unsubscription also happens on io. Next the body becomes a stream, then the file is
        // written on the computation scheduler. Last the subscriber runs on the main thread, so it
        // is reached only after writeFile returns.
        return RequestHelper.getRequestService(url, listener).download(url).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).map(new Func1<ResponseBody, InputStream>() {
                    //只要执行这个方法，就说明服务器有返回值了
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();   //返回字节流数据，即服务器返回的数据
                    }
                }).observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        // This runs on the computation scheduler chosen just above, which keeps
                        // the file write off both the io request thread and the main thread.
                        FileUtils.writeFile(filePath, inputStream);  //把服务器返回的字节流下载到本地
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
