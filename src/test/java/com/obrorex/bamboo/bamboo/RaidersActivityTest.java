package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.widget.ImageView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The daily sign-in page: streak, total claimed and real-name status. */
public class RaidersActivityTest extends BambooTestBase {

    private static final String ACTIVITIES = "/api/Activity/ActivityList";

    private static String activities(int streak, boolean verified) {
        return "{\"code\":\"Success\",\"data\":{\"grandTotal\":12.5,\"list\":["
                + "{\"activityId\":\"a1\",\"activityName\":\"每日签到\",\"continuous\":" + streak + "},"
                + "{\"activityId\":\"a2\",\"activityName\":\"实名认证\",\"isParticipate\":" + verified + "}]}}";
    }

    private int icon(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signInPage_showsStreakTotalAndSendsUnverifiedUserToRealName() {
        server.supply(ACTIVITIES, activities(3, false));
        Activity page = open(RaidersActivity.class);
        awaitRequest(ACTIVITIES);
        await(() -> text(page, R.id.day_sign).equals("3天"));
        assertEquals("累计领取12.50竹贝", text(page, R.id.gains_bamb));
        assertEquals(R.mipmap.icon_raiders_select, icon(page, R.id.two_day));
        assertEquals(R.mipmap.icon_raiders_on, icon(page, R.id.three_day));
        assertEquals(R.mipmap.icon_raiders_off, icon(page, R.id.four_day));
        assertEquals("未完成", text(page, R.id.name_state));
        click(page, R.id.go_realname);
        assertEquals(RealNameVerifyActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void signInPage_verifiedUserStaysAndFullWeekLightsTheTreasure() {
        server.supply(ACTIVITIES, activities(7, true));
        Activity page = open(RaidersActivity.class);
        await(() -> text(page, R.id.day_sign).equals("7天"));
        assertEquals(R.mipmap.icon_raiders_treasure_on, icon(page, R.id.seven_day));
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.show_gift).getVisibility());
        assertEquals("已完成", text(page, R.id.name_state));
        click(page, R.id.go_realname);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
