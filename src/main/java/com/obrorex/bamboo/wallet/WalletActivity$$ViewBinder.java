/*
 * Connects the four views of the wallet layout to the matching fields of a WalletActivity, and
 * clears them again. bind looks each view up by id in the given source and casts it to the field's
 * type; unbind sets the same fields back to null so the views can be released.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.MyScrollView;

public class WalletActivity$$ViewBinder<T extends com.obrorex.bamboo.wallet.WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required; the quoted text names the field for the error raised when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_scrollw, "field 'collectScrollw'");
    target.collectScrollw = finder.castView(view, R.id.collect_scrollw, "field 'collectScrollw'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override
  public void unbind(T target) {
    target.collectRecycler = null;
    target.collectScrollw = null;
    target.collectRefresh = null;
    target.nullLayout = null;
  }
}
