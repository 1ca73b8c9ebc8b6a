package com.obrorex.bamboo.bamboo;

import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RaidersActivityTest extends AppTestBase {
    @Test
    public void showsStreak() {
        server.supply("/api/Activity/ActivityList", "{\"code\":\"Success\",\"data\":{\"grandTotal\":12.5,\"list\":["
                + "{\"activityId\":\"a1\",\"activityName\":\"每日签到\",\"continuous\":3},"
                + "{\"activityId\":\"a2\",\"activityName\":\"实名认证\",\"isParticipate\":true}]}}");
        RaidersActivity a = Robolectric.buildActivity(RaidersActivity.class).setup().get();
        TextView day = (TextView) a.findViewById(R.id.day_sign);
        await(() -> day.getText().length() > 0);
        assertEquals("3天", day.getText().toString());
    }
}
