/*
 * Callbacks a dialog runs on button taps, just before it dismisses.
 */
package com.obrorex.bamboo.widget;

public interface OnDialogButtonClick{
    void onLeftButtonClick();
    
    void onRightButtonClick();
}
