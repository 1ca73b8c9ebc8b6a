/*
 * Answers whether the device is online by checking the ConnectivityManager's active network.
 */
package com.prilatia.perfectlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetWorkUtil {

  /**
   * True when there is an active, connected network.
   */
  public static boolean isNetConnected(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing connectivity service and the absence of an active network both read as offline.
    if (manager != null) {
      NetworkInfo info = manager.getActiveNetworkInfo();
      return info != null && info.isConnected();
    }
    return false;
  }
}
