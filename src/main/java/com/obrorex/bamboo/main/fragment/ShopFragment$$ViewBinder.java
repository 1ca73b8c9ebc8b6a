/*
 * Connects the shop fragment's layout to its fields. bind finds the web view, the empty-state
 * layout and the retry text by id, casts each into the target's field, and routes taps on the
 * retry text to the fragment's onClick. unbind clears the same three fields, so the fields hold
 * views only between the two calls.
 */
package com.obrorex.bamboo.main.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ShopFragment$$ViewBinder<T extends com.obrorex.bamboo.main.fragment.ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_web, "field 'shopWeb'");
    target.shopWeb = finder.castView(view, R.id.shop_web, "field 'shopWeb'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.restart_load, "field 'restartLoad' and method 'onClick'");
    target.restartLoad = finder.castView(view, R.id.restart_load, "field 'restartLoad'");
    // The debouncing listener drops a tap that arrives too soon after the last one, so a quick
    // double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shopWeb = null;
    target.nullLayout = null;
    target.restartLoad = null;
  }
}
