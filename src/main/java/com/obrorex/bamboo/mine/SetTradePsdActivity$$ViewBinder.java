/*
 * Wires SetTradePsdActivity's two password inputs and its completion button to views in the
 * inflated layout, and routes clicks on that button to onViewClicked. Each findRequiredView fails
 * with the quoted description if its id is absent, and unbind clears the same three fields so the
 * activity no longer holds the views.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class SetTradePsdActivity$$ViewBinder<T extends SetTradePsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPassword = null;
    target.etRepassword = null;
    target.completeAction = null;
  }
}
