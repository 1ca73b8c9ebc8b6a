/*
 * Connects the four WaterFragment view fields to views in an inflated layout, and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind nulls the same four fields, so the fragment stops holding views once they are gone.
 */
package com.obrorex.bamboo.bamboo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class WaterFragment$$ViewBinder<T extends WaterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup comes before its cast. The quoted text names the field, so the finder's error
    // can say which field had no view.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.watering_quatity, "field 'wateringQuatity'");
    target.wateringQuatity = finder.castView(view, R.id.watering_quatity, "field 'wateringQuatity'");
  }

  /**
   * Must match bind field by field. WaterFragment checks these fields for null before it touches
   * views, and relies on this reset.
   */
  @Override public void unbind(T target) {
    target.collectRefresh = null;
    target.collectRecycler = null;
    target.nullLayout = null;
    target.wateringQuatity = null;
  }
}
