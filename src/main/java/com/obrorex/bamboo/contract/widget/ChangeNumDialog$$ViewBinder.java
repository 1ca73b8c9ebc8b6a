/*
 * Connects ChangeNumDialog's four view fields to the views in its layout, and routes clicks on the
 * cancel and confirm views to the dialog's onClick. bind must run before the fields are used, and
 * unbind clears them afterwards.
 */
package com.obrorex.bamboo.contract.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ChangeNumDialog$$ViewBinder<T extends ChangeNumDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // ids must exist in the layout. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.quatity, "field 'quatity'");
    target.quatity = finder.castView(view, R.id.quatity, "field 'quatity'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Both click views share target.onClick, which tells them apart by view id. The debouncing
    // wrapper drops a repeat click that arrives before the previous one has been re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
    target.determine = finder.castView(view, R.id.determine, "field 'determine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_title, "field 'tvInputTitle'");
    target.tvInputTitle = finder.castView(view, R.id.tv_input_title, "field 'tvInputTitle'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.quatity = null;
    target.tvCancel = null;
    target.determine = null;
    target.tvInputTitle = null;
  }
}
