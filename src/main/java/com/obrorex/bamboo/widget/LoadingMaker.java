/*
 * Keeps a single modal loading dialog in static fields: the dialog, its text view, and the Context
 * it was shown for. Showing it for the context that already owns it only updates the text. Showing
 * it for any other context first dismisses the old dialog and then builds a new one. Dismissing
 * clears all three fields.
 */
package com.obrorex.bamboo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obrorex.bamboo.R;

/**
 * One shared modal loading dialog. Showing again while it is up on the same screen only changes
 * its text; dismissing is safe when nothing is showing.
 */
public class LoadingMaker {

    private static Dialog dialog;
    private static TextView tvText;
    private static Context owner;

    public static void showProgressDialog(Context context) {
        // Uses the loading string of the given context as the default text.
        showProgressDialog(context, context.getString(R.string.loading));
    }

    public static void showProgressDialog(Context context, String text) {
        // owner is compared by reference, so a different Activity, or an application context,
        // always gets a new dialog instead of a text update.
        if (dialog != null && dialog.isShowing() && owner == context) {
            tvText.setText(text);
            return;
        }
        // Closes any dialog left from another context, so at most one is kept in the static
        // fields.
        dismissProgressDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_maker, null);
        tvText = (TextView) view.findViewById(R.id.loading_maker_text);
        tvText.setText(text);
        owner = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside touches do not close it; the back key is not disabled here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The fields are reset even when nothing was showing, so the next show always builds a
        // fresh dialog.
        dialog = null;
        tvText = null;
        owner = null;
    }
}
