/*
 * Stamps a fixed set of headers onto each outgoing request, then passes the rebuilt request down
 * the OkHttp chain.
 */
package com.prilatia.perfectlibrary.request;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same fixed headers to every request.
 */
public class HeaderInterceptor implements Interceptor {

  /**
   * The map is read on every request and held as passed, without copying.
   */
  private final Map<String, String> headers;

  public HeaderInterceptor(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    for (Map.Entry<String, String> header : headers.entrySet()) {
      // header() replaces any value the request already has for that name rather than adding a
      // second one.
      builder.header(header.getKey(), header.getValue());
    }
    return chain.proceed(builder.build());
  }
}
