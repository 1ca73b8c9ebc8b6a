/*
 * Finds the tab label text view by id and stores it in the target's tvTabName field on bind;
 * unbind sets that field back to null.
 */
package com.obrorex.bamboo.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class TabOTCView$$ViewBinder<T extends com.obrorex.bamboo.main.widget.TabOTCView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTabName, "field 'tvTabName'");
    target.tvTabName = finder.castView(view, R.id.tvTabName, "field 'tvTabName'");
  }

  @Override
  public void unbind(T target) {
    target.tvTabName = null;
  }
}
