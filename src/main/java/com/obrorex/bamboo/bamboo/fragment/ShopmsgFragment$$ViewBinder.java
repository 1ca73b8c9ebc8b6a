/*
 * Looks up the session recycler and the empty-state layout in the source view and stores them in
 * the matching ShopmsgFragment fields. unbind sets both fields back to null.
 */
package com.obrorex.bamboo.bamboo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class ShopmsgFragment$$ViewBinder<T extends ShopmsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so both fields are
    // set once bind returns.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    target.collectRecycler = null;
    target.nullLayout = null;
  }
}
