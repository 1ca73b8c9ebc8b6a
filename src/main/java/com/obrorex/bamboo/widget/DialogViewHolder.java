package com.obrorex.bamboo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base dialog: inflates getLayoutId() and binds the subclass's views in the constructor, so its
 * fields can be used right after super(context). The window takes getWidth() and is placed by
 * getGravity(). Back key and outside touches close it.
 */
public abstract class DialogViewHolder extends Dialog {

    public DialogViewHolder(Context context) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId and getWidth run here, before subclass field initialisers, so they must not
        // depend on them.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        // Transparent so the layout's own background shape shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height always wraps the content, and only the width is chosen by the subclass.
        window.setLayout(getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(getGravity());
    }

    protected abstract int getWidth();

    protected abstract int getLayoutId();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Runs on every dismiss, whether from a button, the back key or an outside touch.
     */
    public void setListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
