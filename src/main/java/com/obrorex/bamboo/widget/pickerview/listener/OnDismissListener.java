/*
 * Callback with one Object argument, for when a view is dismissed.
 */
package com.obrorex.bamboo.widget.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
