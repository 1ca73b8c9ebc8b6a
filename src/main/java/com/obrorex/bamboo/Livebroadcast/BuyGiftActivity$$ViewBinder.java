/*
 * Binds the gift-purchase screen's views and click handlers onto a BuyGiftActivity. `bind` looks
 * up each view by resource id in `source` and casts it to the target field's type, while `unbind`
 * clears those same fields. Only the protocol link and the confirm button get click listeners, and
 * both forward to the activity's single `onClick`.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BuyGiftActivity$$ViewBinder<T extends BuyGiftActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required variant, so a layout that lacks any of these ids makes
   * ButterKnife throw, with the quoted field description in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.gift_list, "field 'giftList'");
    target.giftList = finder.castView(view, R.id.gift_list, "field 'giftList'");
    view = finder.findRequiredView(source, R.id.pay_bamboo, "field 'payBamboo'");
    target.payBamboo = finder.castView(view, R.id.pay_bamboo, "field 'payBamboo'");
    view = finder.findRequiredView(source, R.id.pay_protocol, "field 'payProtocol' and method 'onClick'");
    target.payProtocol = finder.castView(view, R.id.pay_protocol, "field 'payProtocol'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one `doClick`. The view
    // itself is passed on, so `onClick` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ly, "field 'selectLy'");
    target.selectLy = finder.castView(view, R.id.select_ly, "field 'selectLy'");
    // The confirm button shares the protocol link's handler. `onClick` tells the two apart by
    // `view.getId()`.
    view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onClick'");
    target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_own, "field 'giftOwn'");
    target.giftOwn = finder.castView(view, R.id.gift_own, "field 'giftOwn'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
    target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
  }

  /**
   * Nulls every field set in `bind`, so the activity no longer holds references to the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivHeadPortrait = null;
    target.nickName = null;
    target.giftList = null;
    target.payBamboo = null;
    target.payProtocol = null;
    target.selectLy = null;
    target.confirmPay = null;
    target.giftOwn = null;
    target.buyNum = null;
  }
}
