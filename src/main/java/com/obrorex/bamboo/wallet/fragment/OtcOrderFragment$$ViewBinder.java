/*
 * Binds the fragment's nullLayout field to the R.id.null_layout view found through the given
 * Finder when bind runs, and clears that field again on unbind.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class OtcOrderFragment$$ViewBinder<T extends OtcOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = (LinearLayout) finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view be released after unbind.
    target.nullLayout = null;
  }
}
