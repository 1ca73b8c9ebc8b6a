/*
 * Binds the payment screen's views to its fields by resource id and routes taps on the pay button
 * to the activity's onClick(). bind must run after the layout is set, since each lookup needs the
 * view to exist. unbind clears the five fields.
 */
package com.obrorex.bamboo.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class OrderPaycenterActivity$$ViewBinder<T extends com.obrorex.bamboo.shop.OrderPaycenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.now_pay, "field 'nowPay' and method 'onClick'");
    target.nowPay = finder.castView(view, R.id.now_pay, "field 'nowPay'");
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so one tap starts one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_check, "field 'wechatCheck'");
    target.wechatCheck = finder.castView(view, R.id.wechat_check, "field 'wechatCheck'");
    view = finder.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck'");
    target.alipayCheck = finder.castView(view, R.id.alipay_check, "field 'alipayCheck'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the pay button view.
   */
  @Override public void unbind(T target) {
    target.orderNum = null;
    target.orderPrice = null;
    target.nowPay = null;
    target.wechatCheck = null;
    target.alipayCheck = null;
  }
}
