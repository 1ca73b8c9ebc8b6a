/*
 * Binds the third-party login screen's views and click handlers onto a ThirdLoginActivity. bind
 * looks up each view in source by id, casts it into the matching field of target, and gives the
 * close, login, send-code and agreement views a listener that forwards to target.onViewClicked.
 * unbind later clears the twelve view fields, so bind must run before the activity reads any of
 * them.
 */
package com.obrorex.bamboo.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ThirdLoginActivity$$ViewBinder<T extends com.obrorex.bamboo.login.ThirdLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to store
    // it and attach its listener.
    View view;
    // findRequiredView fails at once, with this description naming the field and method, if the
    // layout has no view with this id, so a missing id shows up when the screen opens rather than
    // as a null field later.
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    // ButterKnife's debouncing listener drops taps that arrive before clicks are re-enabled on the
    // main thread, so a double tap cannot start two registrations or two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.msg_code, "field 'msgCode'");
    target.msgCode = finder.castView(view, R.id.msg_code, "field 'msgCode'");
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    view = finder.findRequiredView(source, R.id.invitation_code, "field 'invitationCode'");
    target.invitationCode = finder.castView(view, R.id.invitation_code, "field 'invitationCode'");
    view = finder.findRequiredView(source, R.id.invitation_ly, "field 'invitationLy'");
    target.invitationLy = finder.castView(view, R.id.invitation_ly, "field 'invitationLy'");
    view = finder.findRequiredView(source, R.id.password_tip, "field 'passwordTip'");
    target.passwordTip = finder.castView(view, R.id.password_tip, "field 'passwordTip'");
    // The agreement link has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_agree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.closeActivity = null;
    target.tvLogin = null;
    target.headPortrait = null;
    target.etNickname = null;
    target.etAccount = null;
    target.msgCode = null;
    target.sendMsg = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.invitationCode = null;
    target.invitationLy = null;
    target.passwordTip = null;
  }
}
