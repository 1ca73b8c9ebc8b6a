/*
 * Robolectric tests that drive RaidersActivity against canned ActivityList replies and check how
 * the streak in "continuous" turns into the day count, the day icons and the seventh-day treasure,
 * and how "isParticipate" decides where the real-name row leads. Each test supplies the list reply
 * before opening the page and then waits for the day_sign text, because the page loads the list
 * asynchronously. Supplying a new list reply later changes what the next reload returns, which is
 * how the tests see a streak change after signing in or claiming. The sign-in and award requests
 * are checked to carry the first activity's id.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.RewardDialog;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The daily sign-in page: streak, total claimed and real-name status. */
public class RaidersActivityTest extends BambooTestBase {

    /**
     * Endpoint path shared by every supply and awaitRequest call, so a reload after an action hits
     * the same reply slot.
     */
    private static final String ACTIVITIES = "/api/Activity/ActivityList";

    /**
     * Two activities: "a1" carries the streak and "a2" carries the verified flag, while grandTotal
     * stays fixed at 12.5 so the total text must read 12.50. For example, activities(3, false)
     * yields continuous 3 and isParticipate false.
     */
    private static String activities(int streak, boolean verified) {
        return "{\"code\":\"Success\",\"data\":{\"grandTotal\":12.5,\"list\":["
                + "{\"activityId\":\"a1\",\"activityName\":\"每日签到\",\"continuous\":" + streak + "},"
                + "{\"activityId\":\"a2\",\"activityName\":\"实名认证\",\"isParticipate\":" + verified + "}]}}";
    }

    /**
     * Compares the resource id the drawable was created from, read through Robolectric's shadow,
     * so tests can assert R.mipmap ids rather than bitmap contents.
     */
    private int icon(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger tap, which, unlike performClick, a disabled view ignores. */
    private void tap(View view) {
        // The DOWN/UP pair at 0,0 is what an enabled view turns into a click, and idle() follows
        // so assertions see the page after the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void signInPage_showsStreakTotalAndSendsUnverifiedUserToRealName() {
        server.supply(ACTIVITIES, activities(3, false));
        Activity page = open(RaidersActivity.class);
        awaitRequest(ACTIVITIES);
        // Waiting on the streak text rather than asserting right after open gives the asynchronous
        // list load time to land.
        await(() -> text(page, R.id.day_sign).equals("3天"));
        assertEquals("累计领取12.50竹贝", text(page, R.id.gains_bamb));
        // A streak of 3 pins three icon states: day two uses icon_raiders_select, day three
        // icon_raiders_on and day four icon_raiders_off.
        assertEquals(R.mipmap.icon_raiders_select, icon(page, R.id.two_day));
        assertEquals(R.mipmap.icon_raiders_on, icon(page, R.id.three_day));
        assertEquals(R.mipmap.icon_raiders_off, icon(page, R.id.four_day));
        assertEquals("未完成", text(page, R.id.name_state));
        click(page, R.id.go_realname);
        // With isParticipate false, the go_realname click starts RealNameVerifyActivity.
        assertEquals(RealNameVerifyActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void signInPage_verifiedUserStaysAndFullWeekLightsTheTreasure() {
        server.supply(ACTIVITIES, activities(7, true));
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("7天"));
        // At a full seven-day streak the treasure icon switches to its lit resource and show_gift
        // becomes visible.
        assertEquals(R.mipmap.icon_raiders_treasure_on, icon(page, R.id.seven_day));
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.show_gift).getVisibility());
        assertEquals("已完成", text(page, R.id.name_state));
        click(page, R.id.go_realname);
        // A verified user's go_realname click starts no activity at all.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void signAction_signsInWithTheActivityIdAndReloadsTheStreak() throws Exception {
        server.supply(ACTIVITIES, activities(3, false));
        // The sign-in reply is supplied before opening so the click later has an answer waiting.
        server.supply("/api/Activity/DailySignIn", "{\"code\":\"Success\"}");
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("3天"));
        // Swapped in only after the first load, so the 4天 wait below proves the page fetched the
        // list again after signing in.
        server.supply(ACTIVITIES, activities(4, false));
        click(page, R.id.sign_action);
        // The sign-in body's Activity field is the id of the first list entry, "a1".
        assertEquals("a1", body(awaitRequest("/api/Activity/DailySignIn")).getString("Activity"));
        await(() -> text(page, R.id.day_sign).equals("4天"));
    }

    @Test
    public void sevenDayTreasure_atSevenDaysClaimsThePickedAward() throws Exception {
        server.supply(ACTIVITIES, activities(7, true));
        server.supply("/api/Activity/ReceiveAward", "{\"code\":\"Success\"}");
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("7天"));
        // tap is used instead of click so that a disabled treasure view would not react; at seven
        // days it opens a RewardDialog.
        tap(page.findViewById(R.id.seven_day));
        await(() -> shownDialog() instanceof RewardDialog);
        // Picks the integrity option and confirms, so the award body must carry AwardType
        // "integrity" and Activity "a1".
        click(shownDialog().findViewById(R.id.integrity_get_ly));
        click(shownDialog().findViewById(R.id.determine));
        JSONObject sent = body(awaitRequest("/api/Activity/ReceiveAward"));
        assertEquals("a1", sent.getString("Activity"));
        assertEquals("integrity", sent.getString("AwardType"));
    }

    @Test
    public void sevenDayTreasure_belowSevenDaysDoesNothing() {
        server.supply(ACTIVITIES, activities(6, false));
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("6天"));
        tap(page.findViewById(R.id.seven_day));
        // With a streak of 6 the tap opens no reward dialog.
        assertFalse(shownDialog() instanceof RewardDialog);
    }

    /** A shorter streak after the reward puts the treasure out, so it cannot be claimed again. */
    @Test
    public void sevenDayTreasure_aShorterStreakAfterTheClaimDisablesIt() {
        server.supply(ACTIVITIES, activities(7, true));
        server.supply("/api/Activity/ReceiveAward", "{\"code\":\"Success\"}");
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("7天"));
        // Replaced before claiming, so the reload that follows the award returns a streak of 0.
        server.supply(ACTIVITIES, activities(0, true));
        tap(page.findViewById(R.id.seven_day));
        await(() -> shownDialog() instanceof RewardDialog);
        click(shownDialog().findViewById(R.id.integrity_get_ly));
        click(shownDialog().findViewById(R.id.determine));
        await(() -> text(page, R.id.day_sign).equals("0天"));
        // After that reload show_gift is hidden, and a second tap on the treasure opens no dialog.
        assertEquals(View.GONE, page.findViewById(R.id.show_gift).getVisibility());
        tap(page.findViewById(R.id.seven_day));
        assertFalse(shownDialog() instanceof RewardDialog);
    }
}
