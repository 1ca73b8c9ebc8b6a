/*
 * Binds PayTypeDialog's recyclerType field. bind finds the view with id recycler_type in source,
 * fails if it is absent, and casts it into the field; unbind sets the field back to null.
 */
package com.obrorex.bamboo.paycenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

 public class PayTypeDialog$$ViewBinder<T extends PayTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_type, "field 'recyclerType'");
    target.recyclerType = finder.castView(view, R.id.recycler_type, "field 'recyclerType'");
  }

  @Override public void unbind(T target) {
    target.recyclerType = null;
  }
}
