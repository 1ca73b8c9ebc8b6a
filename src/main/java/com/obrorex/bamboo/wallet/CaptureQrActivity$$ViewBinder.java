/*
 * Attaches CaptureQrActivity's zxingview field to the R.id.zxingview view in bind, failing with a
 * message naming the field if the view is missing, and sets the field back to null in unbind.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class CaptureQrActivity$$ViewBinder<T extends CaptureQrActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
    target.zxingview = finder.castView(view, R.id.zxingview, "field 'zxingview'");
  }

  @Override public void unbind(T target) {
    target.zxingview = null;
  }
}
