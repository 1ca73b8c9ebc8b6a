package com.obrorex.bamboo.util;

import com.prilatia.perfectlibrary.util.TimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The units and text shapes of TimeUtils that callers compute with or parse back. */
public class TimeUtilsTest {

    @Test
    public void epochGettersAreSecondsAndMilliseconds() {
        long before = System.currentTimeMillis();
        long seconds = TimeUtils.getUTCtime();
        long millis = TimeUtils.getUTCMillstime();
        long after = System.currentTimeMillis();

        // getUTCtime is whole seconds, so it must sit between before / 1000 and after / 1000.
        assertTrue(seconds >= before / 1000 && seconds <= after / 1000);
        assertTrue(millis >= before && millis <= after);
    }

    @Test
    public void formattedTimesParseBackAsCallersReadThem() throws Exception {
        // chat time (ms): "date time", read back by ChatListAdapter with YEAR_FORMAT_DATE6
        long chat = 1600000000000L + 42000;
        String chatText = TimeUtils.utcfromLocal(chat);
        assertEquals(2, chatText.split(" ").length);
        // chat / 60000 * 60000 floors to the minute: 1600000042000 becomes 1600000000000.
        assertEquals(chat / 60000 * 60000, TimeUtils.YEAR_FORMAT_DATE6.parse(chatText).getTime());

        // server time: a string of epoch seconds
        String serverText = TimeUtils.utcfromLocal("1600000000");
        // The server string holds seconds. Its text includes seconds, so it parses back to exactly
        // 1600000000 × 1000.
        assertEquals(1600000000000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(serverText).getTime());

        // month label: the income screens send the text before 年 and between 年 and 月
        String month = TimeUtils.getNowmothtime();
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), month.substring(0, month.indexOf("年")));
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), month.substring(month.indexOf("年") + 1, month.indexOf("月")));

        // day bounds (ms) for the chat history query
        long start = TimeUtils.getDayStartTime("2020-06-15");
        long end = TimeUtils.getDayEndTime("2020-06-15");
        // The end is the last millisecond of the day: 86 400 000 − 1 ms after the start.
        assertEquals(24 * 3600 * 1000L - 1, end - start);
        assertEquals("2020-06-15", TimeUtils.utcfromhalfLocal("" + start / 1000));
        assertEquals("2020-06-15", TimeUtils.utcfromhalfLocal("" + end / 1000));
        // One second before the start already falls on the day before.
        assertEquals("2020-06-14", TimeUtils.utcfromhalfLocal("" + (start / 1000 - 1)));
    }
}
