package com.obrorex.bamboo.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the contract and large screen tests. */
public abstract class ScreenTestBase extends AppTestBase {

    protected void pref(String key, String value) {
        SPUtils.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        // Points the intent at cls, which also covers intents taken from a startActivityForResult.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the activity through create, start and resume. idle() then runs whatever
        // that posted.
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that from started last, checking its class. */
    protected <A extends Activity> A follow(Activity from, Class<A> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be checked or followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /** The intent from started last, checking its class. */
    protected Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Hands child's result (as set when it finished) back to parent, which started it for result. */
    protected void giveResult(Activity parent, Intent startedIntent, Activity child) {
        ShadowActivity sc = shadowOf(child);
        // Passes on the code and data that child set before it finished.
        shadowOf(parent).receiveResult(startedIntent, sc.getResultCode(), sc.getResultIntent());
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed messages, count-down ticks). */
    protected void later(long ms) {
        // Unlike idle(), this moves the clock on, so messages delayed up to ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks and lets ButterKnife's debounce reset. */
    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        idle();
    }

    protected boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the right (confirm) button of the NormalDialog or BuyDialog showing. */
    protected void confirmDialog() {
        click(dialog().findViewById(R.id.tvRight));
    }

    /** Types the six digits into the trade-password dialog showing. */
    protected void enterPassword(String psw) {
        // The dialog can appear only after a response, so this waits until it shows its input
        // field.
        await(() -> dialog() != null && dialog().isShowing()
                && dialog().findViewById(R.id.paying_psd_input) != null);
        ((EditText) dialog().findViewById(R.id.paying_psd_input)).setText(psw);
        idle();
    }

    /** The row view at pos, after laying the list out. */
    protected View row(RecyclerView list, int pos) {
        // Only rows that fit within 1080 × 4000 get a holder. Later positions give null and fail
        // on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected View row(Activity activity, int listId, int pos) {
        return row((RecyclerView) activity.findViewById(listId), pos);
    }

    /** The url Glide was asked to load into the view. */
    protected static String glideUrl(ImageView view) {
        // Reads the model of the Glide request held in the view tag. This fails if the tag has no
        // such field.
        return String.valueOf((Object) ReflectionHelpers.getField(view.getTag(), "model"));
    }

    /** The last request sent to path (without query), waiting for it. */
    protected BackendStandIn.Request request(String path) {
        await(() -> find(path) != null);
        return find(path);
    }

    protected BackendStandIn.Request find(String path) {
        // Keeps the last match, so the latest of repeated requests wins.
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request r : server.requests()) {
            // Matches the exact path or the path plus a query. A longer path that shares the
            // prefix does not match.
            if (r.path.equals(path) || r.path.startsWith(path + "?")) {
                found = r;
            }
        }
        return found;
    }

    protected int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : server.requests()) {
            if (r.path.equals(path) || r.path.startsWith(path + "?")) {
                n++;
            }
        }
        return n;
    }

    /** Whether a request to path carried text in its body. */
    protected boolean sentWith(String path, String text) {
        for (BackendStandIn.Request r : server.requests()) {
            if ((r.path.equals(path) || r.path.startsWith(path + "?")) && r.body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected JSONObject body(String path) throws Exception {
        // Fails if the body is not a JSON object.
        return new JSONObject(request(path).body);
    }

    /** Drawable resource id shown by an ImageView set with setImageResource. */
    protected static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
