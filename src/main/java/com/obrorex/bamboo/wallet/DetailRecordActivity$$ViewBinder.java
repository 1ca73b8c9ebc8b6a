/*
 * Finds the four views of the detail-record screen in the inflated layout, stores them in the
 * activity's fields, and sets those fields back to null on unbind. Each lookup uses
 * findRequiredView, which fails with the quoted field name when the id is absent, then castView to
 * reach the field's declared type.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class DetailRecordActivity$$ViewBinder<T extends DetailRecordActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup here is required, so the layout must contain all four ids before the activity can
   * use any of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.detail_quatity, "field 'detailQuatity'");
    target.detailQuatity = finder.castView(view, R.id.detail_quatity, "field 'detailQuatity'");
  }

  /**
   * Nulls each field so the activity stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.detailQuatity = null;
  }
}
