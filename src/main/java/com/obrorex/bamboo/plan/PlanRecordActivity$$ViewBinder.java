/*
 * Binds the three views of the plan-record screen into PlanRecordActivity's fields by resource id,
 * and clears them again on unbind.
 */
package com.obrorex.bamboo.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class PlanRecordActivity$$ViewBinder<T extends com.obrorex.bamboo.plan.PlanRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id under source and fails, naming the quoted field, if the
   * layout lacks it; castView then converts the view to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.collectRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;
  }
}
