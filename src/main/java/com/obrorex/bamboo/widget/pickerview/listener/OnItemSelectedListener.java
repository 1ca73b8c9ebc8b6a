/*
 * Callback that receives the index of the newly selected wheel item.
 */
package com.obrorex.bamboo.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
