/*
 * Sets the default locale to Germany, whose decimal separator is a comma. It then checks that
 * UnitUtil's formatters still write a dot and round as shown, so Double.parseDouble reads their
 * output back.
 */
package com.obrorex.bamboo.util;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** UnitUtil's texts parse back with Double.parseDouble (the transfer screens do), in any locale. */
public class UnitUtilTest {

    /**
     * Captured when the test instance is built, so the After method can restore the locale the
     * test changes.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void formatsRoundHalfUpAndParseBackInALocaleWithADecimalComma() {
        Locale.setDefault(Locale.GERMANY);

        // 1234567.125 is exact in binary and becomes .13, which is rounding half up; half-even
        // would give .12.
        assertEquals("1234567.13", UnitUtil.formaTwoString(1234567.125));
        assertEquals(1234567.13, Double.parseDouble(UnitUtil.formaTwoString(1234567.125)), 0);
        assertEquals("15.00", UnitUtil.formatMoney("15"));
        assertEquals("0.12345679", UnitUtil.formateight(0.123456789));
        // 0.1 + 0.2 is 0.30000000000000004 as a double, and eight-place rounding brings it back to
        // exactly 0.3.
        assertEquals(0.3, UnitUtil.formatDoubleeight(0.1 + 0.2), 0);
        // With no decimals, 2.5 rounds up to 3.
        assertEquals("3", UnitUtil.formatMoneyzero(2.5));
        assertEquals("10", UnitUtil.formaString(10.0));
        assertEquals("0.5", UnitUtil.formaString(0.5));
    }
}
