/*
 * Binds the tab layout, view pager and publish button of the order screen, and routes the button's
 * clicks to the activity's onClick. Clicks pass through DebouncingOnClickListener, which drops
 * rapid repeated clicks.
 */
package com.obrorex.bamboo.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class EntrustActivity$$ViewBinder<T extends EntrustActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The description names both the field and the method, since a missing view breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.publis_order, "field 'publisOrder' and method 'onClick'");
    target.publisOrder = finder.castView(view, R.id.publis_order, "field 'publisOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the three view fields so the activity stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.publisOrder = null;
  }
}
