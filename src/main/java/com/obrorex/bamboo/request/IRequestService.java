/*
 * Describes HTTP endpoints for Retrofit, which generates the implementation. Every method takes
 * its target through @Url and returns an RxJava Observable of the raw ResponseBody, leaving
 * parsing to the caller. Variants differ in HTTP verb and in which fixed headers they send
 * (Terminal, Version, PhoneType, Authorization or bearer). They also differ in whether parameters
 * travel as a query map or as a RequestBody. A relative @Url is resolved against the base URL the
 * Retrofit instance was built with.
 */
package com.obrorex.bamboo.request;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface IRequestService {

    //TODO 普通的Post请求,后台是通过查询参数获取的数据模式
    @POST
    Observable<ResponseBody> post(@Url String url, @QueryMap Map<String, Object> parameters);

    //带头参数的post请求
    @POST
    Observable<ResponseBody> postheader(@Header("bearer") String user, @Url String url, @QueryMap Map<String, Object> parameters);

    /*POST无约束无参数*/
    @POST
    Observable<ResponseBody> postnull(@Url String url);
    /*POST无约束无参数*/
    @POST
    Observable<ResponseBody> postHeadnobody(@Header("Terminal") String Terminal,
                                    @Header("Version") String Version,
                                    @Header("PhoneType") String PhoneType,
                                    @Header("Authorization") String Authorization,
                                         @Url String aimPlace);
    /*POST无约束无参数*/
    @POST
    Observable<ResponseBody> postnoHeadnobody(@Url String aimPlace);

    /**
     * Sends the user value in a header literally named bearer, not as an Authorization header.
     */
    @GET
    Observable<ResponseBody> get(@Header("bearer") String user, @Url String url);//TODO 普通的GET请求

    /**
     * This overload is chosen by argument count; Retrofit omits any of these headers whose value
     * is null.
     */
    @GET
    Observable<ResponseBody> get(@Header("Terminal") String Terminal,
                         @Header("Version") String Version,
                         @Header("PhoneType") String PhoneType,
                         @Url String aimPlace);//TODO 带header的GET请求
    @GET
    Observable<ResponseBody> getheadbody(
            @Header("Terminal") String Terminal,
                                        @Header("Version") String Version,
                                        @Header("PhoneType") String PhoneType,
                                        @Header("Authorization") String Authorization,
                                        @Url String aimPlace,
                                        @Body RequestBody information);//TODO 带header的带body的GET请求

    /**
     * Same parameter shape as Logintoken below: both post a body with three headers and no
     * Authorization.
     */
    @POST
    Observable<ResponseBody> postnotoken(@Header("Terminal") String Terminal,
                                            @Header("Version") String Version,
                                            @Header("PhoneType") String PhoneType,
                                            @Url String aimPlace,@Body RequestBody information);

    @POST
    Observable<ResponseBody> Logintoken(@Header("Terminal") String Terminal,
                                         @Header("Version") String Version,
                                         @Header("PhoneType") String PhoneType,
                                         @Url String aimPlace, @Body RequestBody information);
    /**
     * TODO 文件下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    /**
     * TODO 文件上传
     */
    @POST
    Observable<ResponseBody> upload(@Url String url, @Body RequestBody body);

    /**
     * Uses the same four-header set as postHeadnobody, plus a request body.
     */
    @POST
    Observable<ResponseBody> uploadHead(
                                        @Header("Terminal") String Terminal,
                                        @Header("Version") String Version,
                                        @Header("PhoneType") String PhoneType,
                                        @Header("Authorization") String Authorization,
                                        @Url String aimPlace,
                                        @Body RequestBody information);//TODO 带header的上传接口

}
