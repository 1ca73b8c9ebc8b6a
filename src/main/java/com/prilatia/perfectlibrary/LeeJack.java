/*
 * Holds process-wide static networking setup. init stores the context and base URL and prepares an
 * OkHttp builder with a 100 MB response cache under the external cache directory. The builder also
 * gets the cache interceptor at both the application and network level, 30-second connect, read
 * and write timeouts, and an optional header interceptor. getClient builds the client once from
 * that builder and then reuses it. init must therefore run before the first getClient call, and a
 * later init does not change a client that is already built. getToken reads the stored value under
 * the "access_token" key.
 */
package com.prilatia.perfectlibrary;

import android.annotation.SuppressLint;
import android.content.Context;

import com.prilatia.perfectlibrary.request.HeaderInterceptor;
import com.prilatia.perfectlibrary.request.RequestCacheInterceptor;
import com.prilatia.perfectlibrary.util.HttpsUtil;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class LeeJack {

  public static String httpUrl;

  @SuppressLint("StaticFieldLeak")
  public static Context context;

  public static final String TOKEN = "access_token";

  public static int requestCount = 0;
  private static OkHttpClient client;
  private static OkHttpClient.Builder builder;

  /**
   * 初始化
   * @param mContext Context
   * @param url 地址
   */
  public static void init(Context mContext, String url) {
    init(mContext, url, null);
  }

  /**
   *
   * @param mContext Context
   * @param url 地址
   * @param header header
   */
  public static void init(Context mContext, String url, Map<String,String> header) {
    context = mContext;
    httpUrl = url;

    /**创建缓存目录*/
    File cacheFile = new File(mContext.getExternalCacheDir(), "responses");

    /** 创建缓存大小为100M*/
    Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

    // The same interceptor type is added twice: once in the application chain and once in the
    // network chain.
    builder = HttpsUtil.getHttpsOkHttpClient(context)
            .addInterceptor(new RequestCacheInterceptor(context))
            .addNetworkInterceptor(new RequestCacheInterceptor(context))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(cache);

    // The header interceptor is optional. When present it is added after the cache interceptor, so
    // it runs after it in the application chain.
    if(header != null) {
      builder.addInterceptor(new HeaderInterceptor(header));
    }
  }

  public static OkHttpClient getClient() {
    // With no prior init, builder is null and this call throws.
    if(client == null) {
      client = builder.build();
    }
    return client;
  }

  public static String getToken() {
    return SPUtils.getString(context, TOKEN, "");
  }
}
