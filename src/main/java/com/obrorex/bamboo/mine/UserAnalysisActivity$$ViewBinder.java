/*
 * Binds eight views of UserAnalysisActivity's layout to its fields: the record list, its refresh
 * container, the empty-state layout and five summary text views. Each lookup is required, so
 * binding fails with the quoted field name if an id is missing from the inflated layout. No click
 * listeners are attached, and unbind nulls every field that bind sets, releasing the views from
 * the activity.
 */
package com.obrorex.bamboo.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class UserAnalysisActivity$$ViewBinder<T extends UserAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type and reports the quoted field
    // name if the view has a different type.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.analysis_data, "field 'analysisData'");
    target.analysisData = finder.castView(view, R.id.analysis_data, "field 'analysisData'");
    view = finder.findRequiredView(source, R.id.group_plante, "field 'groupPlante'");
    target.groupPlante = finder.castView(view, R.id.group_plante, "field 'groupPlante'");
    view = finder.findRequiredView(source, R.id.trade_quatity, "field 'tradeQuatity'");
    target.tradeQuatity = finder.castView(view, R.id.trade_quatity, "field 'tradeQuatity'");
    view = finder.findRequiredView(source, R.id.group_user, "field 'groupUser'");
    target.groupUser = finder.castView(view, R.id.group_user, "field 'groupUser'");
    view = finder.findRequiredView(source, R.id.day_activity, "field 'dayActivity'");
    target.dayActivity = finder.castView(view, R.id.day_activity, "field 'dayActivity'");
  }

  /**
   * Clears the same eight fields in the same order as bind; a field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.analysisData = null;
    target.groupPlante = null;
    target.tradeQuatity = null;
    target.groupUser = null;
    target.dayActivity = null;
  }
}
