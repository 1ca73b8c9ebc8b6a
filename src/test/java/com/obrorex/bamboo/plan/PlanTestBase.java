package com.obrorex.bamboo.plan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the plan and plante screen tests. */
public abstract class PlanTestBase extends AppTestBase {

    /**
     * Fills in the component on the caller's intent, so the same Intent object now names cls.
     * setup() runs create, start and resume, and idle() then runs any posted main-thread work
     * before the test reads views.
     */
    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the given one started last (for result or not). */
    protected Activity follow(Activity from) throws Exception {
        // Peeks rather than takes, so the started intent stays queued for later assertions on the
        // same activity.
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Throws if the named class can't be loaded, or with ClassCastException if it is not an
        // Activity.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets ButterKnife's debounce reset. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(EditText edit, String value) {
        edit.setText(value);
        idle();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a phone-sized screen and returns the row at position. */
    protected View row(RecyclerView list, int position) {
        // Measures with exact sizes so the layout manager attaches rows. A position that doesn't
        // fit on the 1080x1920 screen is not laid out, and findViewByPosition then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The dialog shown last, if it is showing. */
    protected Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog is dismissed, so callers that chain findViewById on
        // it fail with a NullPointerException.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The requests sent to a path (without query), in order. */
    protected List<BackendStandIn.Request> sent(String path) {
        List<BackendStandIn.Request> list = new ArrayList<>();
        for (BackendStandIn.Request r : server.requests()) {
            // Only the part before the first "?" is compared, so "/a?b=1" matches "/a". The
            // comparison is case-sensitive.
            if (r.path.split("\\?")[0].equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits for the n-th request to path and returns its JSON body. */
    protected JSONObject awaitBody(String path, int n) throws Exception {
        // n is 1-based: n = 2 waits for at least two requests and reads the second one.
        await(() -> sent(path).size() >= n);
        idle();
        return new JSONObject(sent(path).get(n - 1).body);
    }

    /** Types the six digits into the trade-password dialog that is showing. */
    protected void payPassword(String digits) {
        // Throws a NullPointerException when no dialog is showing.
        type((EditText) shownDialog().findViewById(R.id.paying_psd_input), digits);
    }
}
