/*
 * Finds each bound view by id in the source and casts it into the matching field of the activity.
 * It also gives the search result row a click handler that calls onViewClicked. unbind clears the
 * same six fields.
 */
package com.obrorex.bamboo.bamboo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class AddFriendActivity$$ViewBinder<T extends com.obrorex.bamboo.bamboo.AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tv_search_result, "field 'tvSearchResult'");
    target.tvSearchResult = finder.castView(view, R.id.tv_search_result, "field 'tvSearchResult'");
    // This id feeds both a field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout' and method 'onViewClicked'");
    target.searchResultLayout = finder.castView(view, R.id.search_result_layout, "field 'searchResultLayout'");
    // The debouncing listener drops rapid repeat taps, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity holding views after teardown.
    target.search = null;
    target.tvSearchResult = null;
    target.searchResultLayout = null;
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
  }
}
