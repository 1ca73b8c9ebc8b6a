/*
 * Connects a LoginActivity's fields to the views of its layout and routes their clicks. bind looks
 * up each view by id through the Finder, casts it to the field's type and assigns it. Six of the
 * nine views also get a DebouncingOnClickListener, and each of those listeners forwards to the
 * activity's single onViewClicked, which tells the views apart by id. unbind clears the same nine
 * fields, so the activity drops its references to the views after teardown.
 */
package com.obrorex.bamboo.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class LoginActivity$$ViewBinder<T extends com.obrorex.bamboo.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view later does not affect listeners already set.
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is not
    // found in source, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.logo_sign, "field 'logoSign'");
    target.logoSign = finder.castView(view, R.id.logo_sign, "field 'logoSign'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // The debouncing listener drops a click that follows another one before its posted re-enable
    // has run, and calls doClick otherwise.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_watche, "field 'signWatche' and method 'onViewClicked'");
    target.signWatche = finder.castView(view, R.id.sign_watche, "field 'signWatche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_apily, "field 'signApily' and method 'onViewClicked'");
    target.signApily = finder.castView(view, R.id.sign_apily, "field 'signApily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.logoSign = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.register = null;
    target.forgetPassword = null;
    target.closeActivity = null;
    target.signWatche = null;
    target.signApily = null;
  }
}
