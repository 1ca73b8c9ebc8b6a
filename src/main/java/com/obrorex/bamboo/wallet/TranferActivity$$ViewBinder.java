/*
 * Binds twelve view fields of the activity from its layout and wires three of those views to the
 * activity's click handler. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. unbind clears the same twelve fields. bind must run before any
 * code touches those fields, and the activity binds in onCreate right after setting its layout.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TranferActivity$$ViewBinder<T extends TranferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is absent. A
    // layout missing any of these views stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.purchase_notes, "field 'purchaseNotes' and method 'onViewClicked'");
    target.purchaseNotes = finder.castView(view, R.id.purchase_notes, "field 'purchaseNotes'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. All three listeners forward to the same onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or updated by the activity.
    view = finder.findRequiredView(source, R.id.ture_name_edit, "field 'tureNameEdit'");
    target.tureNameEdit = finder.castView(view, R.id.ture_name_edit, "field 'tureNameEdit'");
    view = finder.findRequiredView(source, R.id.need_pay, "field 'needPay'");
    target.needPay = finder.castView(view, R.id.need_pay, "field 'needPay'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bank_open_name, "field 'bankOpenName'");
    target.bankOpenName = finder.castView(view, R.id.bank_open_name, "field 'bankOpenName'");
    view = finder.findRequiredView(source, R.id.bank_number, "field 'bankNumber'");
    target.bankNumber = finder.castView(view, R.id.bank_number, "field 'bankNumber'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.bank_lyout, "field 'bankLyout'");
    target.bankLyout = finder.castView(view, R.id.bank_lyout, "field 'bankLyout'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.qr_layout, "field 'qrLayout'");
    target.qrLayout = finder.castView(view, R.id.qr_layout, "field 'qrLayout'");
    view = finder.findRequiredView(source, R.id.provide_order, "field 'provideOrder' and method 'onViewClicked'");
    target.provideOrder = finder.castView(view, R.id.provide_order, "field 'provideOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.purchaseNotes = null;
    target.tureNameEdit = null;
    target.needPay = null;
    target.payType = null;
    target.bankName = null;
    target.bankOpenName = null;
    target.bankNumber = null;
    target.personName = null;
    target.bankLyout = null;
    target.ivQrcode = null;
    target.qrLayout = null;
    target.provideOrder = null;
  }
}
