/*
 * Connects BambDetailActivity's tabLayout and viewPager fields to the views with those ids in
 * bind, failing with the quoted field name if either is missing, and sets both fields back to null
 * in unbind.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class BambDetailActivity$$ViewBinder<T extends BambDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
