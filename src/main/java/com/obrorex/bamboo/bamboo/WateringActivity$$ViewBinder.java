/*
 * Binds WateringActivity's tab strip, pager and add-friend marker fields by id, and routes taps on
 * back_finish and add_friend to the activity's single onClick. Unbind nulls the three fields; the
 * click listeners stay on their views.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class WateringActivity$$ViewBinder<T extends WateringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.is_addfriend, "field 'isAddfriend'");
    target.isAddfriend = finder.castView(view, R.id.is_addfriend, "field 'isAddfriend'");
    view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
    // DebouncingOnClickListener passes a quick double tap on only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share target.onClick, which tells them apart by view id, so a new clickable id
    // also needs a case there.
    view = finder.findRequiredView(source, R.id.add_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.isAddfriend = null;
  }
}
