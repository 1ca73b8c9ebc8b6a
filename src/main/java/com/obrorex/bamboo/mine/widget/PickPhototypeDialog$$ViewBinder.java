/*
 * Sends clicks on both tvLeft and tvRight to the dialog's single onClick, passing the clicked view
 * so it can tell them apart by id.
 */
package com.obrorex.bamboo.mine.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PickPhototypeDialog$$ViewBinder<T extends PickPhototypeDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * No fields are bound, so unbind has nothing to clear; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
