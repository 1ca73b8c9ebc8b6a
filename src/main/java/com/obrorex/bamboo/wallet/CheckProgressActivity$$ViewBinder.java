/*
 * Connects CheckProgressActivity's fields to the order number text, progress list,
 * provide-information button and order type icon, and routes the button's clicks to onViewClicked;
 * unbind clears all four fields.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class CheckProgressActivity$$ViewBinder<T extends CheckProgressActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.check_recycler, "field 'checkRecycler'");
    target.checkRecycler = finder.castView(view, R.id.check_recycler, "field 'checkRecycler'");
    view = finder.findRequiredView(source, R.id.provide_information, "field 'provideInformation' and method 'onViewClicked'");
    target.provideInformation = finder.castView(view, R.id.provide_information, "field 'provideInformation'");
    // Only provideInformation gets a listener, wrapped so that a repeat tap arriving before the
    // previous click is dispatched is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
  }

  /**
   * After this the activity holds no references to these views.
   */
  @Override public void unbind(T target) {
    target.orderId = null;
    target.checkRecycler = null;
    target.provideInformation = null;
    target.orderType = null;
  }
}
