package com.obrorex.bamboo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The outer scroll view of pages that hold a list inside a BGARefreshLayout.
 */
public class MyScrollView extends ScrollView {

    /**
     * Behaves exactly as ScrollView, and layouts refer to this class by name.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
