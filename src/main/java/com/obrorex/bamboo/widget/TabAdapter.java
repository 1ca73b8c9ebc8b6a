/*
 * Backs a tabbed pager. getItem and getPageTitle read the same position from their two lists, and
 * the page count comes from the fragment list alone.
 */
package com.obrorex.bamboo.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments whose tab titles come from the list of the same order.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are stored as passed, without copying. The titles list needs at least as many
     * entries as the fragments list, or getPageTitle throws IndexOutOfBoundsException for the
     * pages past its end.
     */
    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
