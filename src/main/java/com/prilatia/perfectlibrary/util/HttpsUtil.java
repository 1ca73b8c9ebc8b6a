package com.prilatia.perfectlibrary.util;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * TLS setup for HTTP and the websocket: the platform's trusted certificates.
 */
public class HttpsUtil {

  public static OkHttpClient.Builder getHttpsOkHttpClient(Context context) {
    // A plain builder; certificates are checked against the platform's trust store.
    return new OkHttpClient.Builder();
  }

  public static SSLSocketFactory getWSSSLSocketFactory(Context context) {
    // The JVM default factory, with the same platform trust.
    return (SSLSocketFactory) SSLSocketFactory.getDefault();
  }
}
