/*
 * Binds paycenterRecycler, and routes clicks on the add button to the activity's onClick through a
 * listener that drops a click coming too soon after the last.
 */
package com.obrorex.bamboo.paycenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PaycenterActivity$$ViewBinder<T extends PaycenterActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, naming the field in its message.
    view = finder.findRequiredView(source, R.id.paycenter_recycler, "field 'paycenterRecycler'");
    target.paycenterRecycler = finder.castView(view, R.id.paycenter_recycler, "field 'paycenterRecycler'");
    view = finder.findRequiredView(source, R.id.paycenter_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the listener stays on the button.
    target.paycenterRecycler = null;
  }
}
