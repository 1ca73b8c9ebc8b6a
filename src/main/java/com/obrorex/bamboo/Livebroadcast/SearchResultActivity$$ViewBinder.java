/*
 * Binds the search-result screen's views. bind looks up each required view by id in the source,
 * casts it to the target field's type and stores it on the target. For the close button it also
 * installs a click listener that forwards to the target's onClick. unbind clears the same six
 * fields.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field in the error raised when a required view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.cart_recycler, "field 'cartRecycler'");
    target.cartRecycler = finder.castView(view, R.id.cart_recycler, "field 'cartRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.llCheck, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.llCheck, "field 'llCheck'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'");
    // A debouncing listener drops a click that follows right after another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears every reference that bind set, so the activity stops holding the views.
    target.cartRecycler = null;
    target.nullLayout = null;
    target.llCheck = null;
    target.collectRefresh = null;
    target.tvTotalPrice = null;
    target.tvClose = null;
  }
}
