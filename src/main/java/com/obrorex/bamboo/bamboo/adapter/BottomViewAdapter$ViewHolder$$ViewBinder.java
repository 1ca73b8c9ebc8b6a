/*
 * Connects a BottomViewAdapter row's top_value view to its topValue field, using the quoted field
 * name in the error if the id is absent, and unbind clears the field.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class BottomViewAdapter$ViewHolder$$ViewBinder<T extends BottomViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_value, "field 'topValue'");
    target.topValue = finder.castView(view, R.id.top_value, "field 'topValue'");
  }

  @Override
  public void unbind(T target) {
    target.topValue = null;
  }
}
