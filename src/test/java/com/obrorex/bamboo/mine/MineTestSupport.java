/*
 * Helpers shared by the mine tests; server, signIn and await are inherited. open, click and type
 * each end by draining the main looper, so posted UI work has run before the next assertion.
 * Replies that arrive later are waited for with await or awaitSent. Request helpers match on the
 * path without its query. Views are found by id or by exact shown text in a depth-first walk.
 */
package com.obrorex.bamboo.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the mine tests: signed-in state, screens, clicks, toasts and requests. */
abstract class MineTestSupport extends AppTestBase {

    /**
     * The minimal success reply, for endpoints whose reply data the screens do not need.
     */
    static final String OK = "{\"code\":\"Success\"}";

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    <A extends Activity> A open(Class<A> screen) {
        return open(screen, intent(screen));
    }

    <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // idle that follows runs whatever those steps posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the activity the given one started last. */
    static Intent started(Activity from) {
        // The returned intent is consumed, so asking again does not return the same start; null
        // when none is pending.
        return shadowOf(from).getNextStartedActivity();
    }

    static String startedClass(Activity from) {
        Intent next = started(from);
        // Null when nothing was started, so an assertEquals on it fails instead of throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // performClick runs the listener synchronously; the idle afterwards runs anything it
        // posted, such as showing a dialog.
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types into a TextView or into an EditTextMoreIcon's box. */
    static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // An EditTextMoreIcon gets the text in its inner EditText. Any other view must be a
        // TextView, or the cast throws.
        if (view instanceof EditTextMoreIcon) {
            ((EditTextMoreIcon) view).getEditText().setText(text);
        } else {
            ((TextView) view).setText(text);
        }
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The title bar's right-hand action. */
    static void clickTitleRight(Activity activity) {
        click(activity, R.id.normal_title_right);
    }

    static Dialog dialog() {
        // This is the most recently created dialog, so after a new dialog opens the earlier one is
        // no longer returned.
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root showing exactly this text. */
    static View findText(View root, String text) {
        // contentEquals compares characters, so styled text matches too. The match is exact, with
        // no trimming.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Children are searched in index order and depth first, so the first match in layout order
        // wins; null when no view matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest ancestor that handles clicks. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        // Climbs to the nearest ancestor with a click listener. If none has one, the root is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The requests sent to path (without query). */
    List<BackendStandIn.Request> sent(String path) {
        List<BackendStandIn.Request> list = new ArrayList<>();
        for (BackendStandIn.Request r : server.requests()) {
            // A recorded path includes its query. Prefixing a scheme and host lets HttpUrl parse
            // it, and encodedPath drops the query, so
            // "/api/FileUpload/Create?FileType=profilephoto" matches "/api/FileUpload/Create". The
            // path argument must be given percent-encoded.
            if (HttpUrl.get("http://h" + r.path).encodedPath().equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits for the n-th request to path (1-based) and returns it. */
    BackendStandIn.Request awaitSent(String path, int n) {
        // sent() is recomputed on every poll, so requests made after this call are counted; n
        // counts from 1.
        await(() -> sent(path).size() >= n);
        return sent(path).get(n - 1);
    }

    BackendStandIn.Request awaitSent(String path) {
        return awaitSent(path, 1);
    }

    static JsonObject json(BackendStandIn.Request request) {
        // The body must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(request.body).getAsJsonObject();
    }
}
