/*
 * Connects LoginSeActivity's view fields to the layout. bind looks up each view by id inside
 * source, casts it to the field's type and stores it on target. For the seven clickable views,
 * bind also installs a listener that forwards to target.onClick. unbind clears the same eighteen
 * fields. bind must run after the layout holding these ids exists, because every lookup is
 * required.
 */
package com.obrorex.bamboo.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * T is bounded by LoginSeActivity so the fields can be assigned on it directly, which means those
 * fields cannot be private.
 */
public class LoginSeActivity$$ViewBinder<T extends LoginSeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.msg_code, "field 'msgCode'");
    target.msgCode = finder.castView(view, R.id.msg_code, "field 'msgCode'");
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onClick'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls onClick once. Every listener here calls the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_ly, "field 'codeLy'");
    target.codeLy = finder.castView(view, R.id.code_ly, "field 'codeLy'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_state, "field 'loginState'");
    target.loginState = finder.castView(view, R.id.login_state, "field 'loginState'");
    view = finder.findRequiredView(source, R.id.all_ly, "field 'allLy'");
    target.allLy = finder.castView(view, R.id.all_ly, "field 'allLy'");
    view = finder.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onClick'");
    target.codeLogin = finder.castView(view, R.id.code_login, "field 'codeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account1, "field 'etAccount1'");
    target.etAccount1 = finder.castView(view, R.id.et_account1, "field 'etAccount1'");
    view = finder.findRequiredView(source, R.id.psd_login, "field 'psdLogin' and method 'onClick'");
    target.psdLogin = finder.castView(view, R.id.psd_login, "field 'psdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_accept_code, "field 'noAcceptCode' and method 'onClick'");
    target.noAcceptCode = finder.castView(view, R.id.no_accept_code, "field 'noAcceptCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login1, "field 'tvLogin1' and method 'onClick'");
    target.tvLogin1 = finder.castView(view, R.id.tv_login1, "field 'tvLogin1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_state1, "field 'loginState1'");
    target.loginState1 = finder.castView(view, R.id.login_state1, "field 'loginState1'");
    view = finder.findRequiredView(source, R.id.all2_ly, "field 'all2Ly'");
    target.all2Ly = finder.castView(view, R.id.all2_ly, "field 'all2Ly'");
    // parentLayout is only stored; it gets no click listener.
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners that bind set stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etAccount = null;
    target.msgCode = null;
    target.sendMsg = null;
    target.codeLy = null;
    target.etPassword = null;
    target.forgetPassword = null;
    target.tvLogin = null;
    target.loginState = null;
    target.allLy = null;
    target.codeLogin = null;
    target.etAccount1 = null;
    target.psdLogin = null;
    target.noAcceptCode = null;
    target.tvLogin1 = null;
    target.loginState1 = null;
    target.all2Ly = null;
    target.parentLayout = null;
  }
}
