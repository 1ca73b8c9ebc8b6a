/*
 * Binds the code-list screen's recycler, empty placeholder and refresh layout by id to the
 * activity's fields, and clears them again on unbind.
 */
package com.obrorex.bamboo.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class MyplanCodeActivity$$ViewBinder<T extends MyplanCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks the id, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  @Override public void unbind(T target) {
    // Once these fields are null, the activity's null checks in setData and the handler skip the
    // released views.
    target.collectRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;
  }
}
