/*
 * Makes a ViewPager page with a fixed scroll duration. initViewPagerScroll puts this scroller into
 * the pager's private mScroller field by reflection, and startScroll then uses mScrollDuration in
 * place of whatever duration the pager asks for.
 */
package com.obrorex.bamboo.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 控制ViewPager切换Item的滑动时间：替换ViewPager的mScroller，每次滑动都用设定的时长，0为直接跳转
 */
public class ViewPagerScroller extends Scroller {

    private int mScrollDuration;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
