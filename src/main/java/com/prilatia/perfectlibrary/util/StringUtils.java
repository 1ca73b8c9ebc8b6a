package com.prilatia.perfectlibrary.util;

/**
 * String checks. isBlank treats whitespace-only text as blank (logout writes " " to cleared keys).
 */
public class StringUtils {

  public static boolean isBlank(String str) {
    // trim() drops characters up to and including space, so "", " " and "\n" are all blank.
    return str == null || str.trim().length() == 0;
  }

  /**
   * True when every character is a Chinese (CJK) character.
   */
  public static boolean textIsChinese(String str) {
    // This covers U+4E00..U+9FA5 only; digits, Chinese punctuation and "" all fail.
    return str != null && str.matches("[\\u4e00-\\u9fa5]+");
  }

  /**
   * Passwords take letters and digits only, no symbols.
   */
  public static boolean isPasswordCharacter(String str) {
    // ASCII letters and digits only; "" fails.
    return str != null && str.matches("[a-zA-Z0-9]+");
  }

  public static boolean textIsNumber(String str) {
    // ASCII digits only; no sign or decimal point, and "" fails.
    return str != null && str.matches("[0-9]+");
  }
}
