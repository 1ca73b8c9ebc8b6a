/*
 * Binds five required views from the inflated source into the target activity's fields: the record
 * list, its refresh layout, the empty-state container and two empty-state labels. Each view is
 * looked up by id and then cast to the field's declared type. unbind clears all five fields again.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class IntegrityDetailActivity$$ViewBinder<T extends IntegrityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local is reused for each lookup. Each description string names the field it is for,
   * so an error about a missing or mistyped view can point at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.state_spc, "field 'stateSpc'");
    target.stateSpc = finder.castView(view, R.id.state_spc, "field 'stateSpc'");
    view = finder.findRequiredView(source, R.id.state_tip, "field 'stateTip'");
    target.stateTip = finder.castView(view, R.id.state_tip, "field 'stateTip'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.stateSpc = null;
    target.stateTip = null;
  }
}
