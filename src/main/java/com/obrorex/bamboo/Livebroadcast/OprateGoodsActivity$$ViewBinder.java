/*
 * Connects each view that OprateGoodsActivity declares to its layout element and routes taps on
 * the back, search and delete views into the activity's single onClick, which tells them apart by
 * view id. bind must run after the activity's content view is set, because every lookup is
 * required and ButterKnife throws for a missing id, quoting the field description. unbind nulls
 * all ten fields so the activity no longer holds its views.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class OprateGoodsActivity$$ViewBinder<T extends OprateGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing back_finish
    // view points at both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener ignores a repeated tap that arrives before its re-enable post has
    // run, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The counters, layouts and list below get fields only and no listener; the activity fills and
    // shows or hides them from loaded data.
    view = finder.findRequiredView(source, R.id.publish_quatity, "field 'publishQuatity'");
    target.publishQuatity = finder.castView(view, R.id.publish_quatity, "field 'publishQuatity'");
    view = finder.findRequiredView(source, R.id.totle_quatity, "field 'totleQuatity'");
    target.totleQuatity = finder.castView(view, R.id.totle_quatity, "field 'totleQuatity'");
    view = finder.findRequiredView(source, R.id.live_num_ly, "field 'liveNumLy'");
    target.liveNumLy = finder.castView(view, R.id.live_num_ly, "field 'liveNumLy'");
    view = finder.findRequiredView(source, R.id.cart_recycler, "field 'cartRecycler'");
    target.cartRecycler = finder.castView(view, R.id.cart_recycler, "field 'cartRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    // Delete is the last of the three views sharing onClick; the activity, not this listener,
    // checks that something is selected before deleting.
    view = finder.findRequiredView(source, R.id.delete_shop, "field 'deleteShop' and method 'onClick'");
    target.deleteShop = finder.castView(view, R.id.delete_shop, "field 'deleteShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCheck, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.llCheck, "field 'llCheck'");
  }

  /**
   * After this runs, any read of these fields in the activity yields null, which setRefresh guards
   * against for the list and empty layout.
   */
  @Override public void unbind(T target) {
    target.backFinish = null;
    target.search = null;
    target.publishQuatity = null;
    target.totleQuatity = null;
    target.liveNumLy = null;
    target.cartRecycler = null;
    target.nullLayout = null;
    target.tvTotalPrice = null;
    target.deleteShop = null;
    target.llCheck = null;
  }
}
