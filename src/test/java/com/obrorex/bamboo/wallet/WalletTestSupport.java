package com.obrorex.bamboo.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the wallet tests: signed-in state, screens, clicks and requests. */
abstract class WalletTestSupport extends AppTestBase {


    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() creates, starts and resumes the screen; idle then runs what it posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last, with its intent. */
    Activity follow(Activity from) throws Exception {
        // Robolectric hands each started intent out once; with none left this is null and the next
        // line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The row at position of the list on the pager's current page, once it is shown. */
    static View row(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The current page's fragment must already have a view, or this throws.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return row((RecyclerView) page.findViewById(R.id.collect_recycler), position);
    }

    /** The row at position of the list, once it is shown. */
    static View row(RecyclerView recycler, int position) {
        // Gives up after 30 seconds; the last line then throws on the missing holder.
        long end = System.currentTimeMillis() + 30000;
        while (recycler.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end) {
            idle();
            // Lays the list out at a fixed 480 by 800 so holders get bound, after running posted
            // work.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 480, 800);
        }
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Like await, but lets the main looper's clock run on, for screens that post delayed work. */
    void awaitClock(BooleanSupplier condition) {
        await(() -> {
            // Each check moves the clock 100 ms before testing the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper's clock on by ms. */
    static void passTime(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // idle lets work posted by the click run before the caller asserts.
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types into the field with the id (or the text field inside it). */
    static void type(Dialog dialog, int id, String text) {
        field(dialog.findViewById(id)).setText(text);
        idle();
    }

    private static TextView field(View view) {
        // Depth-first: the first TextView found wins, the view itself first.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // A view that is neither TextView nor ViewGroup throws ClassCastException here, unlike
        // findText, which skips it.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matched; type() then throws on setText.
        return null;
    }

    static Dialog dialog() {
        // The most recent dialog, which may already be dismissed; null when none was shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the latest dialog is showing and holds the text. */
    static boolean dialogShows(String text) {
        return dialog() != null && dialog().isShowing() && findText(dialog().getWindow().getDecorView(), text) != null;
    }

    /** Clicks the dialog's view with the given text. */
    static void clickText(Dialog dialog, String text) {
        // Throws NullPointerException when no view has exactly that text.
        click(findText(dialog.getWindow().getDecorView(), text));
    }

    static View findText(View root, String text) {
        // Whole-text match on the characters; a substring does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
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

    /** The requests sent to path (without query). */
    List<BackendStandIn.Request> sent(String path) {
        List<BackendStandIn.Request> list = new ArrayList<>();
        for (BackendStandIn.Request r : server.requests()) {
            // A dummy host lets HttpUrl split the query off. The comparison is on the encoded
            // path, so case and percent-escapes must match.
            if (HttpUrl.get("http://h" + r.path).encodedPath().equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits for a request to path and returns the first one. */
    BackendStandIn.Request awaitSent(String path) {
        await(() -> !sent(path).isEmpty());
        // The earliest of the matching requests, in the order server.requests() lists them.
        return sent(path).get(0);
    }

    static JsonObject json(BackendStandIn.Request request) {
        return json(request.body);
    }

    static JsonObject json(String text) {
        // Throws unless the text is a JSON object.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static String query(BackendStandIn.Request request, String name) {
        // The decoded value, or null when the name is absent.
        return HttpUrl.get("http://h" + request.path).queryParameter(name);
    }
}
