/*
 * Butter Knife binder that finds the required null_layout view in the source and casts it into the
 * fragment's nullLayout field. unbind sets that field back to null so the fragment no longer holds
 * the view.
 */
package com.obrorex.bamboo.large.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class LargeOrderFragment$$ViewBinder<T extends LargeOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    target.nullLayout = null;
  }
}
