/*
 * Connects the remark dialog's four views to its fields. Clicks on the confirm and cancel views go
 * through debouncing listeners to the dialog's single onClick. The text field and the title are
 * bound without listeners. unbind clears the same four fields.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class RemarkDialog$$ViewBinder<T extends RemarkDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNick, "field 'mEtNick'");
    target.mEtNick = finder.castView(view, R.id.etNick, "field 'mEtNick'");
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.mbSure, "field 'mMbSure' and method 'onClick'");
    target.mMbSure = finder.castView(view, R.id.mbSure, "field 'mMbSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_title, "field 'tvInputTitel'");
    target.tvInputTitel = finder.castView(view, R.id.tv_input_title, "field 'tvInputTitel'");
  }

  /**
   * Clears exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mEtNick = null;
    target.mMbSure = null;
    target.tvCancel = null;
    target.tvInputTitel = null;
  }
}
