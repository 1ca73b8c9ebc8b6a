package com.obrorex.bamboo.Livebroadcast;

import android.content.Intent;

import com.obrorex.bamboo.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeLiveTest extends AppTestBase {
    @Test
    public void audience() {
        Robolectric.buildActivity(TCAudienceActivity.class, new Intent().putExtra("room_id", "88").putExtra("play_url", "rtmp://x/y")).setup().get();
    }
}
