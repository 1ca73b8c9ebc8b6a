package com.obrorex.bamboo.wallet;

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
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the wallet tests: signed-in state, screens, clicks and requests. */
abstract class WalletTestSupport extends AppTestBase {

    static final String JWT = "e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln";

    void signIn() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "token", JWT);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "access_token", "Bearer " + JWT);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last, with its intent. */
    Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the dialog's view with the given text. */
    static void clickText(Dialog dialog, String text) {
        click(findText(dialog.getWindow().getDecorView(), text));
    }

    static View findText(View root, String text) {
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
            if (HttpUrl.get("http://h" + r.path).encodedPath().equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits for a request to path and returns the first one. */
    BackendStandIn.Request awaitSent(String path) {
        await(() -> !sent(path).isEmpty());
        return sent(path).get(0);
    }

    static JsonObject json(BackendStandIn.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    static String query(BackendStandIn.Request request, String name) {
        return HttpUrl.get("http://h" + request.path).queryParameter(name);
    }
}
