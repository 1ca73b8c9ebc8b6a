package com.obrorex.bamboo.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device facts sent with every request, plus small view helpers.
 */
public class AppUtil {

    /** The Android version, e.g. "9". */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /** The phone model, e.g. "MI 8". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static void hideKeyboard(View view) {
        // getSystemService may return null; in that case nothing happens.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Height in px of the system navigation bar; 0 when the system defines none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looked up by name in the framework's "android" package. getIdentifier returns 0 when no
        // such resource exists.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
