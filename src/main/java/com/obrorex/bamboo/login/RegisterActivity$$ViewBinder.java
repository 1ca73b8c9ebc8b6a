/*
 * Wires the registration screen's views into a RegisterActivity. bind looks up each required view
 * by id and stores it in the matching field. It gives four of them (close, have-account, send-code
 * and register) a debouncing click listener that forwards to onViewClicked, which tells them apart
 * by view id. unbind sets all ten fields back to null, so the activity no longer holds the views.
 */
package com.obrorex.bamboo.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the source
   * layout, so every one of these ids must exist in it. castView then checks the found view
   * against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so each listener below goes on the view found
    // just before it.
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    // A debouncing listener drops clicks that come in quick succession after one it has just
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.have_account, "field 'haveAccount' and method 'onViewClicked'");
    target.haveAccount = finder.castView(view, R.id.have_account, "field 'haveAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.msg_code, "field 'msgCode'");
    target.msgCode = finder.castView(view, R.id.msg_code, "field 'msgCode'");
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    view = finder.findRequiredView(source, R.id.invitation_code, "field 'invitationCode'");
    target.invitationCode = finder.castView(view, R.id.invitation_code, "field 'invitationCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.closeActivity = null;
    target.haveAccount = null;
    target.etNickname = null;
    target.etAccount = null;
    target.msgCode = null;
    target.sendMsg = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.invitationCode = null;
    target.tvLogin = null;
  }
}
