/*
 * Binds the three views of the send-progress dialog: a status text, an animated image and a tip
 * text. None of them gets a click listener, and unbind nulls the same three fields.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class SendLoadingDialog$$ViewBinder<T extends SendLoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the dialog's layout, or findRequiredView throws during binding.
    view = finder.findRequiredView(source, R.id.send_state, "field 'sendState'");
    target.sendState = finder.castView(view, R.id.send_state, "field 'sendState'");
    view = finder.findRequiredView(source, R.id.image_send, "field 'imageSend'");
    target.imageSend = finder.castView(view, R.id.image_send, "field 'imageSend'");
    view = finder.findRequiredView(source, R.id.tvPaypsdTip, "field 'tvPaypsdTip'");
    target.tvPaypsdTip = finder.castView(view, R.id.tvPaypsdTip, "field 'tvPaypsdTip'");
  }

  @Override public void unbind(T target) {
    target.sendState = null;
    target.imageSend = null;
    target.tvPaypsdTip = null;
  }
}
