package com.obrorex.bamboo.mine.widget;

import android.app.Activity;

/**
 * The avatar picker: the same camera (1024) / album (1023) sheet as PickPhototypeDialog.
 */
public class PickPhotoDialog extends PickPhototypeDialog {

    /**
     * Inherits both buttons and request codes without changes.
     */
    public PickPhotoDialog(Activity activity) {
        super(activity);
    }
}
