/*
 * Connects the six view fields of ForgetTradePsdActivity to their layout views by id, and sends
 * clicks on the send-code and complete views to the activity's onViewClicked. bind finds each
 * required view in the source, casts it into the matching field, and attaches a click listener to
 * the two clickable views. unbind sets all six fields to null so the activity stops referring to
 * those views.
 */
package com.obrorex.bamboo.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ForgetTradePsdActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.ForgetTradePsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.msg_code, "field 'msgCode'");
    target.msgCode = finder.castView(view, R.id.msg_code, "field 'msgCode'");
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etAccount = null;
    target.msgCode = null;
    target.sendMsg = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.completeAction = null;
  }
}
