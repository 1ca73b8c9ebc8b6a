/*
 * Binds views from a ShopwebActivity layout to the activity's fields through ButterKnife. bind
 * looks up each view by id, casts it to its field's type and stores it, and hooks clicks on the
 * retry text and the left image to the activity's onClick; unbind clears the same five fields.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ShopwebActivity$$ViewBinder<T extends ShopwebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is absent from source, and the quoted description
   * names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (RelativeLayout) finder.castView(view, R.id.root, "field 'root'");
    // A single lookup serves both the field assignment and the click listener, so the reused view
    // variable must not be overwritten in between.
    view = (View) finder.findRequiredView(source, R.id.restart_load, "field 'restartLoad' and method 'onClick'");
    target.restartLoad = (TextView) finder.castView(view, R.id.restart_load, "field 'restartLoad'");
    // The debouncing listener ignores rapid repeat taps before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = (LinearLayout) finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = (ImageView) finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    // Both listeners call the same onClick, so the target must tell the views apart, for example
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay attached to the views and keep referencing
   * target.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.root = null;
    target.restartLoad = null;
    target.nullLayout = null;
    target.tvLeft = null;
  }
}
