/*
 * Looks up every view AddPayTypeActivity uses from its layout, stores each in the matching
 * activity field and sends all click events to the activity's single onViewClicked handler. bind
 * fills thirteen fields and attaches six click listeners. unbind later sets those same thirteen
 * fields back to null. bind must finish before the activity reads any bound field, because each
 * field is null until bind assigns it.
 */
package com.obrorex.bamboo.paycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.ielse.view.SwitchView;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddPayTypeActivity$$ViewBinder<T extends com.obrorex.bamboo.paycenter.AddPayTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and assigned in turn; the description strings only appear in the error
   * raised when a lookup fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local variable is reused for every lookup, because each view is needed only long
    // enough to cast it and perhaps attach a listener.
    View view;
    // findRequiredView throws rather than returning null when the id is missing from source, so a
    // layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, here a TextView, and reports
    // the field name if the cast fails.
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; onViewClicked tells the views apart with
        // getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_name, "field 'payName'");
    target.payName = finder.castView(view, R.id.pay_name, "field 'payName'");
    view = finder.findRequiredView(source, R.id.pay_account, "field 'payAccount'");
    target.payAccount = finder.castView(view, R.id.pay_account, "field 'payAccount'");
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bankType'");
    target.bankType = finder.castView(view, R.id.bank_type, "field 'bankType'");
    view = finder.findRequiredView(source, R.id.bank_type_layout, "field 'bankTypeLayout'");
    target.bankTypeLayout = finder.castView(view, R.id.bank_type_layout, "field 'bankTypeLayout'");
    view = finder.findRequiredView(source, R.id.open_name, "field 'openName'");
    target.openName = finder.castView(view, R.id.open_name, "field 'openName'");
    view = finder.findRequiredView(source, R.id.open_name_layout, "field 'openNameLayout'");
    target.openNameLayout = finder.castView(view, R.id.open_name_layout, "field 'openNameLayout'");
    view = finder.findRequiredView(source, R.id.iv_alipay_qrcode, "field 'ivAlipayQrcode' and method 'onViewClicked'");
    target.ivAlipayQrcode = finder.castView(view, R.id.iv_alipay_qrcode, "field 'ivAlipayQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_alipay_qrcode, "field 'deleteAlipayQrcode' and method 'onViewClicked'");
    target.deleteAlipayQrcode = finder.castView(view, R.id.delete_alipay_qrcode, "field 'deleteAlipayQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr_layout, "field 'qrLayout'");
    target.qrLayout = finder.castView(view, R.id.qr_layout, "field 'qrLayout'");
    // isdefault is cast to the SwitchView type declared on the activity field, not to a platform
    // widget.
    view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault'");
    target.isdefault = finder.castView(view, R.id.isdefault, "field 'isdefault'");
    view = finder.findRequiredView(source, R.id.tv_del_user_receivable_type, "field 'tvDelUserReceivableType' and method 'onViewClicked'");
    target.tvDelUserReceivableType = finder.castView(view, R.id.tv_del_user_receivable_type, "field 'tvDelUserReceivableType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // save gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released; the listeners stay on the views, which are discarded
   * along with the activity.
   */
  @Override
  public void unbind(T target) {
    target.payType = null;
    target.payName = null;
    target.payAccount = null;
    target.bankType = null;
    target.bankTypeLayout = null;
    target.openName = null;
    target.openNameLayout = null;
    target.ivAlipayQrcode = null;
    target.deleteAlipayQrcode = null;
    target.qrLayout = null;
    target.isdefault = null;
    target.tvDelUserReceivableType = null;
    target.ivMore = null;
  }
}
