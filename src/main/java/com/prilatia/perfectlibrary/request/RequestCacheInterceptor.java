/*
 * Checks connectivity on every request. When offline, it rewrites the request with FORCE_CACHE so
 * OkHttp answers from its cache; otherwise the request passes through unchanged.
 */
package com.prilatia.perfectlibrary.request;

import android.content.Context;

import com.prilatia.perfectlibrary.util.NetWorkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * With no network, requests are answered from the response cache only.
 */
public class RequestCacheInterceptor implements Interceptor {

  private final Context context;

  public RequestCacheInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (!NetWorkUtil.isNetConnected(context)) {
      // If nothing usable is cached, OkHttp answers a FORCE_CACHE request with a 504 response
      // instead of going to the network.
      request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
    }
    return chain.proceed(request);
  }
}
