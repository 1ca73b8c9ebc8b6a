/*
 * Pop-up window that inflates the inte_speed_popu layout and lets its content decide both its
 * width and its height, through the size and layout hooks of BasePopupwindow.
 */
package com.obrorex.bamboo.plante.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.BasePopupwindow;

public class IntegritySpeedPopu extends BasePopupwindow {

    private Context context;

    public IntegritySpeedPopu(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inte_speed_popu;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
