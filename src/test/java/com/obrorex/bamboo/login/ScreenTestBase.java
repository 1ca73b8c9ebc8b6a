package com.obrorex.bamboo.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the sign-in and main-screen tests: starts screens (destroyed after each test, since
 * the event bus outlives a test), clicks, waits for requests and started screens, reads toasts
 * and request bodies.
 */
public abstract class ScreenTestBase extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();
    private boolean realDrawing;
    protected Context app;

    @Before
    public void prepareScreens() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void destroyScreens() {
        if (realDrawing) {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowChoreographer.setPaused(false);
        }
        // the event bus outlives a test: screens must drop their receivers
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Clicks, then lets a frame pass (a drawing screen holds other work until its next frame). */
    protected void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected void type(Activity screen, int id, String text) {
        ((EditTextMoreIcon) screen.findViewById(id)).setText(text);
    }

    protected Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Views are drawn frame by frame as the clock moves, as on a phone (and as there, a screen
     * with a frame pending runs no other main-thread work until it is drawn), so view animations
     * and views that settle while drawn (a sliding drawer) run as they do there. E.g. the sign-in
     * button's spinner: the token request goes out when its first turn ends, and the reply
     * cancels it, which by then has 30 more turns (30 s) to go; Robolectric's own animation
     * runner would end those turns at once.
     */
    protected void drawLikeAPhone() {
        ShadowView.setUseRealDrawTraversals(true);
        ShadowChoreographer.setPaused(true);
        realDrawing = true;
    }

    protected Intent awaitNext(Activity screen) {
        Intent[] next = new Intent[1];
        awaitClock(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Like await, but moves the clock on in frame-sized steps, so animations and timers run. */
    protected void awaitClock(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected BackendStandIn.Request awaitRequest(String path) {
        BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        awaitClock(() -> {
            for (BackendStandIn.Request request : server.requests()) {
                if (request.path.equals(path) || request.path.startsWith(path + "?")) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    protected static Map<?, ?> json(String body) {
        return new Gson().fromJson(body, Map.class);
    }

    /** Every view under root with the id (View.NO_ID: every view). */
    protected static List<View> all(View root, int id) {
        List<View> views = new ArrayList<>();
        if (id == View.NO_ID || root.getId() == id) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }
}
