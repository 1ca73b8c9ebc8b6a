/*
 * Wires the password-change screen's views into ChangeLoginPsdActivity: bind finds each required
 * view by id in source, casts it into the matching field, and gives the complete button a
 * debounced click listener that calls onViewClicked. unbind nulls the same four fields so the
 * activity stops holding them.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class ChangeLoginPsdActivity$$ViewBinder<T extends ChangeLoginPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // One lookup serves both the complete button's field and its click listener. The debouncing
    // listener drops repeat taps that arrive too close together.
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.old_password, "field 'etOldPassword'");
  }

  @Override public void unbind(T target) {
    target.etPassword = null;
    target.etRepassword = null;
    target.completeAction = null;
    target.etOldPassword = null;
  }
}
