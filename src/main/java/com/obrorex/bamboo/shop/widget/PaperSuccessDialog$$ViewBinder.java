/*
 * Binds the dialog's two buttons, found by id in source, to the target's onViewClicked through
 * ButterKnife. Both ids share one handler, which tells them apart by the clicked view's id.
 */
package com.obrorex.bamboo.shop.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PaperSuccessDialog$$ViewBinder<T extends PaperSuccessDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paper_success_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paper_success_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing to release here, since bind sets no fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
