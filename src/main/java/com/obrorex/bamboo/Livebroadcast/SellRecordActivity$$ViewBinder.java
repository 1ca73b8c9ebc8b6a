/*
 * Binds the three views that SellRecordActivity reads. bind looks up each id in the source,
 * requires that it exists, casts it to the field's type and stores it on the target. unbind clears
 * the same three fields so the target stops holding the views.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class SellRecordActivity$$ViewBinder<T extends SellRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.cart_recycler, "field 'cartRecycler'");
    target.cartRecycler = finder.castView(view, R.id.cart_recycler, "field 'cartRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set as bind; the activity's null checks on these views depend
    // on it.
    target.cartRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;
  }
}
