/*
 * ButterKnife binder that fills BambTypeAdapter.ViewHolder's bambvalue field: bind looks up the
 * required R.id.bamb_value view in source and casts it into the field, and unbind sets it back to
 * null.
 */
package com.obrorex.bamboo.large.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class BambTypeAdapter$ViewHolder$$ViewBinder<T extends BambTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bamb_value, "field 'bambvalue'");
    target.bambvalue = finder.castView(view, R.id.bamb_value, "field 'bambvalue'");
  }

  @Override public void unbind(T target) {
    target.bambvalue = null;
  }
}
