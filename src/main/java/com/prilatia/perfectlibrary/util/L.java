/*
 * Thin wrappers over android.util.Log, one per level, all writing under the same tag.
 */
package com.prilatia.perfectlibrary.util;

import android.util.Log;

/**
 * Log shorthand with one fixed tag.
 */
public class L {

  private static final String TAG = "bamboo";

  public static void v(String msg) {
    // String.valueOf turns a null message into the text "null" instead of passing null on to Log.
    Log.v(TAG, String.valueOf(msg));
  }

  public static void i(String msg) {
    Log.i(TAG, String.valueOf(msg));
  }

  public static void d(String msg) {
    Log.d(TAG, String.valueOf(msg));
  }

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }

  public static void w(String msg) {
    Log.w(TAG, String.valueOf(msg));
  }
}
