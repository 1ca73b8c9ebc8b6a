/*
 * Binds the transfer record list, its pull-to-refresh container, the empty-state layout and two
 * state text views into the activity's fields, and nulls them on unbind. Every view is required,
 * so bind must follow setContentView with a layout holding all five ids.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class TranferDetailActivity$$ViewBinder<T extends com.obrorex.bamboo.contract.TranferDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = (RecyclerView) finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = (View) finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    // Cast to the refresh library's BGARefreshLayout so the activity can register itself as its
    // delegate.
    target.collectRefresh = (BGARefreshLayout) finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = (View) finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = (LinearLayout) finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = (View) finder.findRequiredView(source, R.id.state_spc, "field 'stateSpc'");
    target.stateSpc = (TextView) finder.castView(view, R.id.state_spc, "field 'stateSpc'");
    view = (View) finder.findRequiredView(source, R.id.state_tip, "field 'stateTip'");
    target.stateTip = (TextView) finder.castView(view, R.id.state_tip, "field 'stateTip'");
  }

  /**
   * After unbind, the activity's null checks on collectRefresh, nullLayout and collectRecycler
   * skip their view updates.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.stateSpc = null;
    target.stateTip = null;
  }
}
