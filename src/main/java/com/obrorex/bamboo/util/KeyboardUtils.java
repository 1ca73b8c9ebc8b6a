package com.obrorex.bamboo.util;

import android.view.View;

/**
 * Soft keyboard helper; the work is AppUtil.hideKeyboard's.
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        // Same behavior as AppUtil.hideKeyboard; change it there.
        AppUtil.hideKeyboard(view);
    }
}
