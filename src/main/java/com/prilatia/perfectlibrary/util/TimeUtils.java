package com.prilatia.perfectlibrary.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. Server times are epoch seconds (getUTCtime); chat times are epoch milliseconds
 * (getUTCMillstime). The utc*Local formatters show an epoch-seconds string in local time;
 * utcfromLocal(long) takes the chat milliseconds.
 */
public class TimeUtils {

  /** "date time", the format of utcfromLocal(long); ChatListAdapter parses it back. */
  public static final DateFormat YEAR_FORMAT_DATE6 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

  /** Epoch seconds. */
  public static long getUTCtime() {
    // Integer division truncates toward zero.
    return System.currentTimeMillis() / 1000;
  }

  /** Epoch milliseconds. */
  public static long getUTCMillstime() {
    return System.currentTimeMillis();
  }

  /** Today as "yyyy-MM-dd". */
  public static String getNowDatetime() {
    return format("yyyy-MM-dd", System.currentTimeMillis());
  }

  /** Start of the given "yyyy-MM-dd" day, in ms. */
  public static long getDayStartTime(String date) {
    // An unparsable date falls back to the start of today.
    Calendar c = dayOf(date);
    return c.getTimeInMillis();
  }

  /** End of the given "yyyy-MM-dd" day (23:59:59.999), in ms. */
  public static long getDayEndTime(String date) {
    Calendar c = dayOf(date);
    // This steps to the next midnight, so days of any length end 1 ms before it.
    c.add(Calendar.DAY_OF_MONTH, 1);
    return c.getTimeInMillis() - 1;
  }

  /** This month as "yyyy年M月". */
  public static String getNowmothtime() {
    return format("yyyy年M月", System.currentTimeMillis());
  }

  public static String utcfromLocal(String seconds) {
    // Full date and time, to the second.
    return fromSeconds("yyyy-MM-dd HH:mm:ss", seconds);
  }

  /** Chat time in ms, as YEAR_FORMAT_DATE6. */
  public static String utcfromLocal(long millis) {
    // SimpleDateFormat keeps state while formatting, so the shared instance is used by one thread
    // at a time.
    synchronized (YEAR_FORMAT_DATE6) {
      return YEAR_FORMAT_DATE6.format(new Date(millis));
    }
  }

  /** Date part. */
  public static String utcfromhalfLocal(String seconds) {
    return fromSeconds("yyyy-MM-dd", seconds);
  }

  /** Time part. */
  public static String utcfromhourLocal(String seconds) {
    return fromSeconds("HH:mm", seconds);
  }

  public static String utcfromafterLocal(String seconds) {
    return fromSeconds("yyyy-MM-dd", seconds);
  }

  public static String utcfromredLocal(String seconds) {
    return fromSeconds("MM-dd HH:mm", seconds);
  }

  public static String utcbamLocal(String seconds) {
    return fromSeconds("yyyy-MM-dd HH:mm", seconds);
  }

  public static String utcbambLocal(String seconds) {
    return fromSeconds("yyyy-MM-dd HH:mm", seconds);
  }

  public static String utcfromplanteLocal(String seconds) {
    return fromSeconds("yyyy-MM-dd", seconds);
  }

  public static String utcfromLocalshort(String seconds) {
    return fromSeconds("MM-dd HH:mm", seconds);
  }

  /** Text that is not a number (e.g. "null") shows as "". */
  private static String fromSeconds(String pattern, String seconds) {
    try {
      // BigDecimal accepts forms such as "12.9" or "1.2E1"; longValue drops the fraction, so
      // "12.9" gives 12000 ms. seconds must not be null.
      return format(pattern, new BigDecimal(seconds.trim()).longValue() * 1000);
    } catch (NumberFormatException e) {
      return "";
    }
  }

  private static String format(String pattern, long millis) {
    // A new formatter per call, so callers never share one; it uses the default time zone.
    return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
  }

  private static Calendar dayOf(String date) {
    Calendar c = Calendar.getInstance();
    try {
      // Parsed in the device's time zone, then truncated to midnight below.
      c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c;
  }
}
