/*
 * Static helpers for showing messages. show builds a custom toast whose container gets one white,
 * centred TextView per string, and showLong and showShort only choose the duration. showWhitTip
 * and showNoticeTip instead create a popup, fill its top and bottom texts and show it at the given
 * anchor view.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;

public class T {

    /**
     * A null context returns without showing anything; an empty string list still shows an empty
     * toast box.
     */
    public static void show(Context context, int time, String... textToast) {
        if (context == null) {
            return;
        }
        Toast toast = new Toast(context);
        // Pins the toast to the top of the screen with a 20 px vertical offset instead of the
        // default bottom position.
        toast.setGravity(Gravity.TOP, 0, 20);
        View view = getView(context);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.llToast);
        for (int i = 0; i < textToast.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setText(textToast[i]);
            textView.setPadding(10, 5, 10, 5);
            textView.setTextSize(15);
            ll.addView(textView);
        }
        // Forces the container to the full screen width so the centred texts span the screen,
        // while its height grows with the number of lines.
        ll.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT));
        toast.setView(view);
        toast.setDuration(time);
        toast.show();
    }

    public static void showLong(Context context, String... textToast) {
        show(context, Toast.LENGTH_LONG, textToast);

    }

    public static void showShort(Context context, String... textToast) {
        show(context, Toast.LENGTH_SHORT, textToast);
    }


    private static View getView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
    }

    /**
     * 白色的提示
     */
    public static void showWhitTip(Context context, String top, String bottom, View anchor) {
        // The popup dismisses itself about four seconds after being shown, so the caller does not
        // keep the instance.
        WhiteTipToast whiteTipToast = new WhiteTipToast(context);
        whiteTipToast.setTipBottom(bottom);
        whiteTipToast.setTipTop(top);
        whiteTipToast.show(anchor);
    }

    public static void showNoticeTip(Context context, String top, String bottom, View anchor) {
        NoticeTipToast noticeTipToast = new NoticeTipToast(context);
        noticeTipToast.setTipBottom(bottom);
        noticeTipToast.setTipTop(top);
        noticeTipToast.show(anchor);
    }

}
