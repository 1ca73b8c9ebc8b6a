package com.obrorex.bamboo.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the contract and large screen tests. */
public abstract class ScreenTestBase extends AppTestBase {

    protected void signIn() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "token",
                "e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "access_token",
                "Bearer e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln");
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets ButterKnife's debounce reset. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        idle();
    }

    /** Text of the latest toast (T builds its own view). */
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        ViewGroup lines = toast.getView().findViewById(R.id.llToast);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.getChildCount(); i++) {
            sb.append(((TextView) lines.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /** Types the six digits into the trade-password dialog that is showing. */
    protected void enterPassword(String psw) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.paying_psd_input)).setText(psw);
        idle();
    }

    /** The last request sent to path (without query), waiting for it. */
    protected BackendStandIn.Request request(String path) {
        await(() -> find(path) != null);
        return find(path);
    }

    protected BackendStandIn.Request find(String path) {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request r : server.requests()) {
            if (r.path.equals(path) || r.path.startsWith(path + "?")) {
                found = r;
            }
        }
        return found;
    }

    protected JSONObject body(String path) throws Exception {
        return new JSONObject(request(path).body);
    }

    protected static View shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE ? v : null;
    }
}
