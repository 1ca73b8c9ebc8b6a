package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

/**
 * Attaches the water-record screen's list, empty-state layout and refresh container to the
 * activity's fields. It attaches no click handlers. unbind clears all three fields.
 */
public class MyWaterRecordActivity$$ViewBinder<T extends MyWaterRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friend_water_list, "field 'friendWaterList'");
    target.friendWaterList = finder.castView(view, R.id.friend_water_list, "field 'friendWaterList'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  /**
   * After this runs the fields are null. MyWaterRecordActivity checks nullLayout, friendWaterList
   * and collectRefresh for null before using them.
   */
  @Override
  public void unbind(T target) {
    target.friendWaterList = null;
    target.nullLayout = null;
    target.collectRefresh = null;
  }
}
