package com.obrorex.bamboo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.soloader.SoLoader;
import com.obrorex.bamboo.request.RequestHelper;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the real App against the backend stand-in: every request the app sends goes to
 * {@link #server} through the bamboo.server setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {

    /** A signed-in user's token; its payload is {"sub":"1001","idp":"zhulin"}. */
    protected static final String JWT = "e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln";

    protected BackendStandIn server;

    @Before
    public void startApp() throws Exception {
        server = new BackendStandIn();
        server.start();
        System.setProperty(RequestHelper.SERVER_PROPERTY, server.baseUrl());
        SoLoader.setInTestMode();
        RuntimeEnvironment.getApplication();
        // A phone's zygote has the window classes loaded before an app starts; a fresh JVM takes
        // half a second to load them at the app's first window. Load them here, as a phone has.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        // ButterKnife ignores clicks until a runnable posted by the last click has run; a test that
        // ended before that must not disable the next test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(RequestHelper.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Starts the launcher activity with the launcher intent, as a phone does. */
    protected Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** The first view of the given class under root, root included. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stores a signed-in session as the sign-in screens leave it. */
    protected void signIn() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "token", JWT);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "access_token", "Bearer " + JWT);
    }

    /**
     * The latest toast's text: for the app's own toasts (widget.T), which carry their lines in a
     * view, the text of every line in it.
     */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collectText(toast.getView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Runs the main looper while the answers to the requests sent so far arrive: the stand-in
     * sends each after {@link BackendStandIn#ANSWER_DELAY_MS}.
     */
    protected void awaitAnswers() {
        long end = System.currentTimeMillis() + BackendStandIn.ANSWER_DELAY_MS + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (replies arrive on io threads). */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
