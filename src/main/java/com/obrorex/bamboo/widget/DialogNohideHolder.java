package com.obrorex.bamboo.widget;

import android.content.Context;

/**
 * A DialogViewHolder that neither the back key nor a touch outside closes; only the subclass's
 * own buttons do.
 */
public abstract class DialogNohideHolder extends DialogViewHolder {

    public DialogNohideHolder(Context context) {
        super(context);
        // With both flags off, the back key and outside touches are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
