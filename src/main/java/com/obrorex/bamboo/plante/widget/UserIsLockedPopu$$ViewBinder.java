/*
 * Binds UserIsLockedPopu's determine, tvTitle and tvMsg views from source and routes clicks on
 * determine to the target's no-argument onClick; unbind clears those three fields.
 */
package com.obrorex.bamboo.plante.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class UserIsLockedPopu$$ViewBinder<T extends UserIsLockedPopu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
    target.determine = finder.castView(view, R.id.determine, "field 'determine'");
    // Attached before the next lookup reuses the view variable. The clicked view is dropped
    // because onClick takes no argument, and the debouncing wrapper ignores a click that comes
    // before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.determine = null;
    target.tvTitle = null;
    target.tvMsg = null;
  }
}
