/*
 * A ViewPager with only the two-argument constructor, so it is made through XML layout inflation
 * and adds no behaviour of its own.
 */
package com.obrorex.bamboo.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页底部各Tab的ViewPager
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
