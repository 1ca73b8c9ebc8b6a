/*
 * Binds the two password fields and the complete button of a SetLoginPsdActivity by view ID, and
 * routes clicks on the complete button to onViewClicked. unbind clears the three fields.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class SetLoginPsdActivity$$ViewBinder<T extends SetLoginPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.etRepassword = null;
    target.completeAction = null;
  }
}
