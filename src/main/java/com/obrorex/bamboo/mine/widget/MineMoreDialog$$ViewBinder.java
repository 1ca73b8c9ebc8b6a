/*
 * Binds the five menu entries of the popup to their fields and sends a click on any of them to the
 * popup's onClick, which maps the view id to one listener callback. unbind clears the fields in
 * the same order.
 */
package com.obrorex.bamboo.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class MineMoreDialog$$ViewBinder<T extends MineMoreDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // hold all five entries.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    // Each entry gets its own debouncing listener, which ignores a repeat click that arrives
    // before the previous one is handled, so one tap cannot fire a callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Transfer_out, "field 'TransferOut' and method 'onClick'");
    target.TransferOut = finder.castView(view, R.id.Transfer_out, "field 'TransferOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Transfer_in, "field 'TransferIn' and method 'onClick'");
    target.TransferIn = finder.castView(view, R.id.Transfer_in, "field 'TransferIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tranfer_record, "field 'tranferRecord' and method 'onClick'");
    target.tranferRecord = finder.castView(view, R.id.tranfer_record, "field 'tranferRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.income_detail, "field 'incomeDetail' and method 'onClick'");
    target.incomeDetail = finder.castView(view, R.id.income_detail, "field 'incomeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields leaves the click listeners on the views, so onClick can still be reached
    // if a view is clicked after unbind.
    target.scan = null;
    target.TransferOut = null;
    target.TransferIn = null;
    target.tranferRecord = null;
    target.incomeDetail = null;
  }
}
