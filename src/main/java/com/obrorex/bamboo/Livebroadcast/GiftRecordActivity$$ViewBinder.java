/*
 * Binds GiftRecordActivity's record list, its pull-to-refresh container and its empty-state layout
 * to the views with matching ids, and clears those references on unbind. Each lookup is required,
 * so a layout missing any of the three ids fails at bind time instead of leaving a null field.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class GiftRecordActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.GiftRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  /**
   * After this the three fields are null, which is the case the activity's null checks in its
   * delayed handler and in setfresh guard against.
   */
  @Override
  public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
  }
}
