/*
 * Binds FinanceActivity's web view, close icon, root layout, retry text and empty-state layout by
 * id. Clicks on the close icon and the retry text go through debounced listeners to the activity's
 * single onClick, which tells them apart by view id. unbind nulls all five fields, and the
 * activity's callbacks check them for null before use.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class FinanceActivity$$ViewBinder<T extends FinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onClick'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // The retry text shares onClick with the close icon. Each listener passes the clicked view
    // along, so the switch in onClick can pick the action.
    view = finder.findRequiredView(source, R.id.restart_load, "field 'restartLoad' and method 'onClick'");
    target.restartLoad = finder.castView(view, R.id.restart_load, "field 'restartLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.closeActivity = null;
    target.root = null;
    target.restartLoad = null;
    target.nullLayout = null;
  }
}
