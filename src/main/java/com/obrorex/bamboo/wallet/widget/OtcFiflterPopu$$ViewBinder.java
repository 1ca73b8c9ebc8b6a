/*
 * Binds the filter popup's views from its inflated layout and routes their clicks back to it. bind
 * looks up each required view by resource id and casts it into the matching field of the target.
 * For eight of the nine views it also attaches a debouncing listener that forwards to the target's
 * single onClick, which then branches on the view id. unbind nulls the same nine fields so the
 * target stops holding the views once it is released.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class OtcFiflterPopu$$ViewBinder<T extends OtcFiflterPopu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the given description in its message, when the id is missing
    // from the layout, so every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.rb_num_up, "field 'rbNumUp' and method 'onClick'");
    target.rbNumUp = finder.castView(view, R.id.rb_num_up, "field 'rbNumUp'");
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_rate_up, "field 'rbRateUp' and method 'onClick'");
    target.rbRateUp = finder.castView(view, R.id.rb_rate_up, "field 'rbRateUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount field gets no click listener; the popup watches its text itself.
    view = finder.findRequiredView(source, R.id.trade_num, "field 'tradeNum'");
    target.tradeNum = finder.castView(view, R.id.trade_num, "field 'tradeNum'");
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = finder.castView(view, R.id.WeChat, "field 'WeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay' and method 'onClick'");
    target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BankTransfer, "field 'BankTransfer' and method 'onClick'");
    target.BankTransfer = finder.castView(view, R.id.BankTransfer, "field 'BankTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must mirror bind exactly: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.rbNumUp = null;
    target.rbRateUp = null;
    target.tradeNum = null;
    target.all = null;
    target.WeChat = null;
    target.Alipay = null;
    target.BankTransfer = null;
    target.reset = null;
    target.submit = null;
  }
}
