/*
 * Butterknife binder for FriendFragment. bind looks up each view in source, assigns it to the
 * fragment's field, and wires the top_ly click to onClick. unbind clears those fields, so fragment
 * code that runs after ButterKnife.unbind must test them for null.
 */
package com.obrorex.bamboo.bamboo.fragment;

import android.view.View;

import com.obrorex.bamboo.R;

public class FriendFragment$$ViewBinder<T extends com.obrorex.bamboo.bamboo.fragment.FriendFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout. A
    // layout that drops any of these ids therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.watering_quatity, "field 'wateringQuatity'");
    target.wateringQuatity = finder.castView(view, R.id.watering_quatity, "field 'wateringQuatity'");
    view = finder.findRequiredView(source, R.id.watered_quatity, "field 'wateredQuatity'");
    target.wateredQuatity = finder.castView(view, R.id.watered_quatity, "field 'wateredQuatity'");
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.top_ly, "method 'onClick'");
    // DebouncingOnClickListener ignores a click arriving right after another, so rapid taps start
    // the record screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the seven view fields are cleared; the click listener set in bind stays on the top_ly
   * view.
   */
  @Override public void unbind(T target) {
    target.collectRefresh = null;
    target.headPortrait = null;
    target.account = null;
    target.wateringQuatity = null;
    target.wateredQuatity = null;
    target.collectRecycler = null;
    target.nullLayout = null;
  }
}
