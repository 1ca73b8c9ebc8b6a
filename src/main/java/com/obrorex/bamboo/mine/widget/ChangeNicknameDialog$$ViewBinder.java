/*
 * Wires the nickname dialog's views to its fields and sends clicks on the confirm and cancel views
 * to the dialog's single onClick method; unbind clears the same four fields.
 */
package com.obrorex.bamboo.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class ChangeNicknameDialog$$ViewBinder<T extends ChangeNicknameDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.etNick, "field 'mEtNick'");
    target.mEtNick = finder.castView(view, R.id.etNick, "field 'mEtNick'");
    view = finder.findRequiredView(source, R.id.mbSure, "field 'mMbSure' and method 'onClick'");
    target.mMbSure = finder.castView(view, R.id.mbSure, "field 'mMbSure'");
    // Both click listeners forward to the same onClick, which tells the buttons apart by view id.
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled.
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

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mEtNick = null;
    target.mMbSure = null;
    target.tvCancel = null;
    target.tvInputTitel = null;
  }
}
