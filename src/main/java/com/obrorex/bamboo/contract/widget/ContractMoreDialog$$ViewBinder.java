/*
 * Attaches ContractMoreDialog's four text-view fields to its layout. It also sends clicks on five
 * views, those four plus income_detail, to the dialog's single onClick. The dialog tells the
 * source apart by view id, so the listener body is the same for each. bind must run before the
 * fields are read, and unbind clears them afterwards.
 */
package com.obrorex.bamboo.contract.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ContractMoreDialog$$ViewBinder<T extends ContractMoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so all five ids, including income_detail, have to be present.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    // Debouncing drops a click that arrives before the previous click has been re-enabled on the
    // main thread, so a quick double tap does not fire two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_out, "field 'contractOut' and method 'onClick'");
    target.contractOut = finder.castView(view, R.id.contract_out, "field 'contractOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_in, "field 'contractIn' and method 'onClick'");
    target.contractIn = finder.castView(view, R.id.contract_in, "field 'contractIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_record, "field 'contractRecord' and method 'onClick'");
    target.contractRecord = finder.castView(view, R.id.contract_record, "field 'contractRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // income_detail only gets a click handler. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.income_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the field references; the click listeners remain on the views.
    target.scan = null;
    target.contractOut = null;
    target.contractIn = null;
    target.contractRecord = null;
  }
}
