/*
 * Wraps one private SharedPreferences file. Every put writes with apply(), and every get reads
 * with either the caller's default or a fixed one.
 */
package com.prilatia.perfectlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, all in one file. getString never returns null: a missing key reads as "".
 */
public class SPUtils {

  private static final String FILE_NAME = "bamboo_config";

  private static SharedPreferences sp(Context context) {
    // The same file name is used for every key, and MODE_PRIVATE keeps the file to this app.
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  public static void putString(Context context, String key, String value) {
    // apply() updates memory at once and writes to disk in the background, so a get right after a
    // put sees the new value.
    sp(context).edit().putString(key, value).apply();
  }

  public static String getString(Context context, String key) {
    return getString(context, key, "");
  }

  public static String getString(Context context, String key, String defValue) {
    String value = sp(context).getString(key, defValue);
    // The default is returned only if the lookup still yields null.
    return value == null ? defValue : value;
  }

  public static void putBoolean(Context context, String key, boolean value) {
    sp(context).edit().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(Context context, String key) {
    // A missing key reads as false.
    return getBoolean(context, key, false);
  }

  public static boolean getBoolean(Context context, String key, boolean defValue) {
    // Reading a key stored under another type throws ClassCastException, as SharedPreferences does
    // for mismatched getters.
    return sp(context).getBoolean(key, defValue);
  }

  public static void putInt(Context context, String key, int value) {
    sp(context).edit().putInt(key, value).apply();
  }

  public static int getInt(Context context, String key, int defValue) {
    return sp(context).getInt(key, defValue);
  }

  public static void putLong(Context context, String key, long value) {
    sp(context).edit().putLong(key, value).apply();
  }

  public static long getLong(Context context, String key) {
    // A missing key reads as 0.
    return sp(context).getLong(key, 0L);
  }
}
