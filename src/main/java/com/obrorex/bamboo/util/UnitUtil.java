package com.obrorex.bamboo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats for amounts. Halves round up; there are no grouping separators and the decimal
 * point is always ".", so every result parses back with Double.parseDouble.
 */
public class UnitUtil {

    private static String format(String pattern, double value) {
        // Locale.US symbols fix the decimal point as "."; under a German locale it would be ",".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat defaults to HALF_EVEN. With HALF_UP, 0.125 becomes "0.13" instead of
        // "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Two decimals: 2.5 → "2.50". */
    public static String formaTwoString(double value) {
        return format("0.00", value);
    }

    /** Money with two decimals: 15 → "15.00". */
    public static String formatMoney(double value) {
        return format("0.00", value);
    }

    public static String formatMoney(String value) {
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException.
        return formatMoney(Double.parseDouble(value));
    }

    /** No decimals: 5.0 → "5". */
    public static String formatMoneyzero(double value) {
        // Halves round up: 2.5 gives "3".
        return format("0", value);
    }

    /** Eight decimals: 1.5 → "1.50000000". */
    public static String formateight(double value) {
        return format("0.00000000", value);
    }

    /** The value rounded to eight decimals, to drop binary noise before formatting. */
    public static double formatDoubleeight(double value) {
        // Double.toString gives the shortest decimal form. For example, 0.1 + 0.2 gives
        // "0.30000000000000004", which becomes 0.3.
        return new BigDecimal(Double.toString(value)).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }

    /** Goods prices with two decimals: 3000 → "3000.00". */
    public static String formatgoodsMoney(double value) {
        return format("0.00", value);
    }

    /** A percent rate with two decimals: 1.25 → "1.25". */
    public static String formatInteRate(double value) {
        return format("0.00", value);
    }

    /** Two decimals: 0.5 → "0.50". */
    public static String formatDouble(double value) {
        return format("0.00", value);
    }

    /** Up to two decimals, trailing zeros dropped: 10.0 → "10", 0.5 → "0.5". */
    public static String formaString(double value) {
        // A small negative value keeps its sign: -0.001 gives "-0".
        return format("0.##", value);
    }
}
