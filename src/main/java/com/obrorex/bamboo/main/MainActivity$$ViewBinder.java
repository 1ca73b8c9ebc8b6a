/*
 * Fills MainActivity's viewPager and tabLayout from the layout by id, and clears them on unbind.
 */
package com.obrorex.bamboo.main;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class MainActivity$$ViewBinder<T extends com.obrorex.bamboo.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only drops the references and leaves the views as they are.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
