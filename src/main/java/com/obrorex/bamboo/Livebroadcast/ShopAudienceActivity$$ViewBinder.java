/*
 * Wires ShopAudienceActivity's web view, containers and tap targets to its fields by resource id,
 * and sends taps on restartLoad and tvLeft through a debouncing listener to the activity's shared
 * onClick. Call bind only after the layout is inflated, because each required lookup fails when
 * the view is absent; unbind clears the same five fields.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ShopAudienceActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.ShopAudienceActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error message that ButterKnife raises if the view is
    // not found.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.restart_load, "field 'restartLoad' and method 'onClick'");
    target.restartLoad = finder.castView(view, R.id.restart_load, "field 'restartLoad'");
    // The debouncing listener ignores further taps until the main thread's next pass, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references stops the activity from holding views after unbind.
    target.mWebView = null;
    target.root = null;
    target.restartLoad = null;
    target.nullLayout = null;
    target.tvLeft = null;
  }
}
