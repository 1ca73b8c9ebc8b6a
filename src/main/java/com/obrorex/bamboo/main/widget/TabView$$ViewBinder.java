/*
 * Fills TabView's icon and title fields from its layout by id, and clears them on unbind.
 */
package com.obrorex.bamboo.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class TabView$$ViewBinder<T extends com.obrorex.bamboo.main.widget.TabView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.ivTabIcon, "field 'ivTabIcon'");
    target.ivTabIcon = finder.castView(view, R.id.ivTabIcon, "field 'ivTabIcon'");
    view = finder.findRequiredView(source, R.id.tvTabName, "field 'tvTabName'");
    target.tvTabName = finder.castView(view, R.id.tvTabName, "field 'tvTabName'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only drops the references and leaves the views as they are.
    target.ivTabIcon = null;
    target.tvTabName = null;
  }
}
