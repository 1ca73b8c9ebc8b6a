/*
 * Stores the room list and its empty-state layout of a TCVideoListActivity in the activity's
 * fields, and unbind nulls both. Neither view gets a click listener here; the list's adapter
 * handles room taps.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

/**
 * Binds the room list and its empty layout of TCVideoListActivity.
 */
public class TCVideoListActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.TCVideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_recycler, "field 'liveRecycler'");
    target.liveRecycler = finder.castView(view, R.id.live_recycler, "field 'liveRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    target.liveRecycler = null;
    target.nullLayout = null;
  }
}
