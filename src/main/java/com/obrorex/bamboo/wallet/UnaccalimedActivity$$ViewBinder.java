/*
 * Binds the record screen's list, pull-to-refresh layout and empty-state layout to fields of an
 * UnaccalimedActivity, failing when any required id is missing. unbind sets all three fields back
 * to null.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class UnaccalimedActivity$$ViewBinder<T extends UnaccalimedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
        target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
        view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
        target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
        view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
        target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    }

    /**
     * The activity checks nullLayout, collectRecycler and collectRefresh for null before using
     * them, since they may already be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.collectRecycler = null;
        target.collectRefresh = null;
        target.nullLayout = null;
    }
}
