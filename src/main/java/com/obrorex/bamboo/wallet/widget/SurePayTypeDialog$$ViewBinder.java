/*
 * Binds the single list view of the payment-type dialog and clears it on unbind; row clicks come
 * from the list's adapter rather than from listeners added here.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class SurePayTypeDialog$$ViewBinder<T extends SurePayTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_type, "field 'recyclerType'");
    target.recyclerType = finder.castView(view, R.id.recycler_type, "field 'recyclerType'");
  }

  @Override public void unbind(T target) {
    target.recyclerType = null;
  }
}
