/*
 * Connects the activity's view fields and click handling to the inflated layout. bind looks up
 * each required id in the source and casts it into the matching field on the target. For clickable
 * ids it also attaches a DebouncingOnClickListener that forwards to the one onViewClicked method,
 * which then switches on the view id. unbind clears the same fields again, so bind must run before
 * any of them are read.
 */
package com.obrorex.bamboo.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class RealNameVerifyActivity$$ViewBinder<T extends RealNameVerifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description text when the id is absent from the layout,
   * so a missing view shows up at bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not view, so
    // reassigning it between lookups does not change where clicks go.
    View view;
    view = finder.findRequiredView(source, R.id.validity_period_txt, "field 'etValidDocuments' and method 'onViewClicked'");
    target.etValidDocuments = finder.castView(view, R.id.validity_period_txt, "field 'etValidDocuments'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbLongTime, "field 'cbLongTime' and method 'onViewClicked'");
    target.cbLongTime = finder.castView(view, R.id.cbLongTime, "field 'cbLongTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // typeText, etName and etIdCard are bound as fields only; no click handling is attached to
    // them.
    view = finder.findRequiredView(source, R.id.type_txt, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_txt, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.ture_name_edit, "field 'etName'");
    target.etName = finder.castView(view, R.id.ture_name_edit, "field 'etName'");
    view = finder.findRequiredView(source, R.id.id_card_edit, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.id_card_edit, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.iv_alipay_qrcode, "field 'ivAlipayQrcode' and method 'onViewClicked'");
    target.ivAlipayQrcode = finder.castView(view, R.id.iv_alipay_qrcode, "field 'ivAlipayQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_alipay_qrcode, "field 'deleteAlipayQrcode' and method 'onViewClicked'");
    target.deleteAlipayQrcode = finder.castView(view, R.id.delete_alipay_qrcode, "field 'deleteAlipayQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_exple, "field 'checkExple' and method 'onViewClicked'");
    target.checkExple = finder.castView(view, R.id.check_exple, "field 'checkExple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // certificationOffOn only gets a field; its tick image is changed by the activity when
    // layout_click is tapped.
    view = finder.findRequiredView(source, R.id.certification_off_on, "field 'certificationOffOn'");
    target.certificationOffOn = finder.castView(view, R.id.certification_off_on, "field 'certificationOffOn'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mbNext' and method 'onViewClicked'");
    target.mbNext = finder.castView(view, R.id.submit, "field 'mbNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three ids get a listener but no field, so the activity reacts to them without
    // holding a reference.
    view = finder.findRequiredView(source, R.id.tvRealNameDeal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verified_type_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_click, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets exactly the ten fields filled in bind back to null; dereferencing any of them in the
   * activity after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.etValidDocuments = null;
    target.cbLongTime = null;
    target.typeText = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivAlipayQrcode = null;
    target.deleteAlipayQrcode = null;
    target.checkExple = null;
    target.certificationOffOn = null;
    target.mbNext = null;
  }
}
