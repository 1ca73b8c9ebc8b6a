package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the forest-area screen tests: a signed-in user, screens, clicks, requests. */
public abstract class BambooTestBase extends AppTestBase {

    /** The signed-in user's id (the token's sub) and name (its idp). */
    protected static final String ME = "1001";

    protected Context app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Signed in, with the local database open, as the splash screen and sign-in leave it. */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // app is set first because the preference write below uses it.
        super.signIn();
        // Requests that carry uId read this value, so tests can expect ME there.
        SPUtils.putString(app, "user_sub", ME);
        // The database is opened here because tests query the DAOs directly, even before any
        // screen has opened.
        GreenDaoHelper.getInstances().setDatabase();
    }

    /** Screens keep receivers on process-wide buses; close them all. */
    @After
    public void closeScreens() {
        // Closes screens in reverse opening order. A screen the test already finished throws when
        // it is moved through its lifecycle again, so that exception is ignored.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** A chat text as the socket delivers it, from a shop to the signed-in user. */
    protected static String chatMessage(String from, String name, String content) {
        // Built by plain concatenation, so from, name and content must not contain quotes or
        // backslashes. The MessId is "m-" plus from, which is the id the acknowledgement echoes.
        // Field spellings are kept exactly as the app reads them.
        return "{\"Event\":\"message\",\"MessId\":\"m-" + from + "\",\"FromUser\":\"" + from + "\",\"FromUserName\":\""
                + name + "\",\"ToUser\":\"" + ME + "\",\"MesageType\":\"text\",\"Content\":\"" + content
                + "\",\"TiemSpan\":" + System.currentTimeMillis() + "}";
    }

    /** The main screen opened by openForest(). */
    protected MainActivity main;

    /**
     * Opens the main screen (which also opens the chat socket) on its first tab and returns the
     * forest tab's view.
     */
    protected View openForest() {
        main = open(MainActivity.class);
        // Only fragments already added to the manager are seen; if the forest tab is not among
        // them, the method fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BambooFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no forest tab");
    }

    /** The fragment of the given class shown by the activity. */
    protected <F extends Fragment> F fragment(Activity activity, Class<F> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        intent.setClass(app, cls);
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so a screen whose setup throws is still closed
        // after the test.
        started.add(controller);
        A activity = controller.setup().get();
        idle();
        return activity;
    }

    protected <A extends Activity> A open(Class<A> cls) {
        return open(cls, new Intent());
    }

    /** The next activity the screen started; fails if there is none. */
    protected Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** Opens what the screen started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Intent intent) {
        try {
            // The cast is unchecked; a non-Activity class name fails only later, when the result
            // is used.
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks and lets ButterKnife's debounce reset. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The dialog shown last, if it is still showing. */
    protected Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed yields null, not the stale dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The row view at position of a RecyclerView (lays the list out first). */
    protected View row(RecyclerView list, int position) {
        // Rows are bound only after a measure and layout. At 1080x4000 px, a row that lies beyond
        // the laid-out height has no holder, and the assertion below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Waits until path (without query) is requested and returns the last such request. */
    protected BackendStandIn.Request awaitRequest(String path) {
        final BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        // The one-element array lets the lambda store its result; await retries until a matching
        // request exists.
        await(() -> (found[0] = request(path)) != null);
        return found[0];
    }

    /** The last request to path (without query) so far, or null. */
    protected BackendStandIn.Request request(String path) {
        BackendStandIn.Request last = null;
        for (BackendStandIn.Request r : server.requests()) {
            // The query string is dropped before comparing, and the last match wins.
            String p = r.path.contains("?") ? r.path.substring(0, r.path.indexOf('?')) : r.path;
            if (p.equals(path)) {
                last = r;
            }
        }
        return last;
    }

    /** How many requests went to path (without query). */
    protected int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : server.requests()) {
            // Matches the exact path or the path followed by a query. For "/x", "/x?y=1" counts
            // and "/xy" does not.
            if (r.path.equals(path) || r.path.startsWith(path + "?")) {
                n++;
            }
        }
        return n;
    }

    protected JSONObject body(BackendStandIn.Request request) throws Exception {
        return new JSONObject(request.body);
    }
}
