/*
 * Fills TraderFragment's three view fields: bind looks up each id in source with findRequiredView
 * and casts it to the field's type, and unbind sets the same three fields back to null, which
 * TraderFragment's later null checks rely on.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class TraderFragment$$ViewBinder<T extends TraderFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when a required
        // view is absent from the layout.
        view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
        target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
        view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
        target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
        view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
        target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    }

    @Override public void unbind(T target) {
        target.collectRecycler = null;
        target.collectRefresh = null;
        target.nullLayout = null;
    }
}
