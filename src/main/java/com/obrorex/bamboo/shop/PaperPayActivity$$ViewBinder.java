/*
 * Binds the paper payment screen's amount label and confirm button to the activity's fields. Taps
 * on the button, debounced, go to onClick with the tapped view, and the activity switches on that
 * view's id. unbind clears both fields.
 */
package com.obrorex.bamboo.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PaperPayActivity$$ViewBinder<T extends com.obrorex.bamboo.shop.PaperPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if pay_quatity is missing from the layout, naming the field in the message.
    view = finder.findRequiredView(source, R.id.pay_quatity, "field 'payQuatity'");
    target.payQuatity = finder.castView(view, R.id.pay_quatity, "field 'payQuatity'");
    view = finder.findRequiredView(source, R.id.confirm_paperpay, "field 'confirmPaperpay' and method 'onClick'");
    target.confirmPaperpay = finder.castView(view, R.id.confirm_paperpay, "field 'confirmPaperpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the tapped view on, so the activity's switch on getId() sees confirm_paperpay.
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.payQuatity = null;
    target.confirmPaperpay = null;
  }
}
