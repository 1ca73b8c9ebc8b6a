/*
 * Copies the record screen's list, pull-to-refresh layout and empty-state layout from the inflated
 * view into the activity's fields, and clears them again on unbind.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class TranferRecordActivity$$ViewBinder<T extends TranferRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout missing one of these ids fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  /**
   * Only the three field references are dropped, and the activity's handler and setfresh check for
   * these nulls.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
  }
}
