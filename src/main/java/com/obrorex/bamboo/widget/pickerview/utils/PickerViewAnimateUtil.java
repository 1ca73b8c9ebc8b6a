/*
 * Maps a gravity value to a slide animation resource. Only Gravity.BOTTOM has in and out
 * animations; any other gravity returns -1.
 */
package com.obrorex.bamboo.widget.pickerview.utils;

import android.view.Gravity;

import com.obrorex.bamboo.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * 获取动画
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return INVALID;
    }
}
