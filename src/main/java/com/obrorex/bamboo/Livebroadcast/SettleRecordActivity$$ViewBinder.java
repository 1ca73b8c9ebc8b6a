/*
 * Binds the three views that SettleRecordActivity reads, casting each one found by id to its
 * field's type. Note that the cart_recycler id fills the field collectRecycler. unbind sets all
 * three fields back to null.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class SettleRecordActivity$$ViewBinder<T extends SettleRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.cart_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.cart_recycler, "field 'collectRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what the activity's view null checks detect.
    target.collectRefresh = null;
    target.nullLayout = null;
    target.collectRecycler = null;
  }
}
